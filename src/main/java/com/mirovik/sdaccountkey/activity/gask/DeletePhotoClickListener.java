/*
 * Asks the user to confirm deleting the attached image, with ConfirmDeleteListener on the positive
 * button and CancelDeleteListener on the negative one.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.app.AlertDialog;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class DeletePhotoClickListener implements View.OnClickListener {
    final QuestionPub pub;

    DeletePhotoClickListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden before the dialog is built and shown.
        pub.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        new AlertDialog.Builder(view.getContext())
            .setIcon(android.R.drawable.ic_dialog_info)
            .setTitle(pub.getString(R.string.gask_delete_image))
            .setPositiveButton(R.string.gask_sure, new ConfirmDeleteListener(this))
            .setNegativeButton(R.string.gask_cancle, new CancelDeleteListener(this))
            .create()
            .show();
    }
}
