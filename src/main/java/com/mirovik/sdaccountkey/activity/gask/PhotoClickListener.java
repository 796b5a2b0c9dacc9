/*
 * Handles the photo button on the question form: with no image picked it shows the album and
 * camera menu, otherwise it asks whether to cancel the image, with RemovePhotoListener and
 * CancelDialogListener as the two actions.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class PhotoClickListener implements View.OnClickListener {

    final QuestionPub pub;

    PhotoClickListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden before either menu or dialog appears.
        pub.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        CharSequence[] items = new CharSequence[]{
            pub.getString(R.string.gask_img_from_album),
            pub.getString(R.string.gask_img_from_camera)
        };

        if (pub.pubImageFile == null) {
            pub.showPhotoMenu(items);
        } else {
            pub.showSimpleContentDialog("取消图片", "您确定要取消图片吗？", new RemovePhotoListener(this), new CancelDialogListener(this));
        }
    }
}
