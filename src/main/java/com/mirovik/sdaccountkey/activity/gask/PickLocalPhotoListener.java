/*
 * Closes the popup menu, sends an event for the local-photo choice, then starts picking an album
 * photo with PickLocalPhotoCallback receiving the result.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class PickLocalPhotoListener implements View.OnClickListener {
    final QuestionPub pub;
    PickLocalPhotoListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        pub.hideBottomButtonPopupMenu();
        AkApplication.getAccountStore().sendEvent(
            "我要提问页", "上传图片-选择本地照片");
        pub.imagePicker.pickPhoto(new PickLocalPhotoCallback(pub), false);
    }
}
