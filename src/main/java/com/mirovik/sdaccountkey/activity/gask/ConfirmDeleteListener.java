/*
 * Positive button of the delete-image dialog: removes the stored temp image key, forgets the
 * picked file and hides the preview, then closes the dialog.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.DialogInterface;
import android.view.View;

import com.mirovik.sdaccountkey.settings.PrefUtils;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener parent;
    ConfirmDeleteListener(DeletePhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        PrefUtils.removeKey(parent.pub.tempImageKey);
        // With pubImageFile null, PhotoClickListener shows the album and camera menu again on its
        // next click.
        parent.pub.pubImageFile = null;
        parent.pub.pubImageView.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
