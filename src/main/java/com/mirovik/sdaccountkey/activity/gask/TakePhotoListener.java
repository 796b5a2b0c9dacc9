package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

/**
 * Closes the menu and logs the camera choice before capture. PickLocalPhotoCallback receives the
 * result.
 */
class TakePhotoListener implements View.OnClickListener {

    final QuestionPub pub;

    TakePhotoListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        pub.hideBottomButtonPopupMenu();
        AkApplication.getAccountStore().sendEvent("我要提问页", "上传图片-拍照");
        pub.imagePicker.takePhoto(new PickLocalPhotoCallback(pub), false);
    }
}
