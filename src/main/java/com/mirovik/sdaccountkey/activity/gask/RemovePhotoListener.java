/*
 * Confirm action of the cancel-image dialog: removes the stored temp image key, forgets the picked
 * file, restores the default photo button icon and hides the dialog.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class RemovePhotoListener implements View.OnClickListener {

    final PhotoClickListener parent;

    RemovePhotoListener(PhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        PrefUtils.removeKey(parent.pub.tempImageKey);
        // With pubImageFile null, the next photo-button click opens the album and camera menu
        // again.
        parent.pub.pubImageFile = null;
        parent.pub.photoButton.setImageResource(R.drawable.gask_widget_bar_photo);
        parent.pub.hideDialog();
    }
}
