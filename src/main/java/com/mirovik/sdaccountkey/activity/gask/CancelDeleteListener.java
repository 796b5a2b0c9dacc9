/*
 * Negative button of the delete-image dialog: it only dismisses the dialog, leaving the image, its
 * stored key and preview as they were.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener parent;
    CancelDeleteListener(DeletePhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
