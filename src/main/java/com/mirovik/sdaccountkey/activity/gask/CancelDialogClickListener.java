/*
 * Click listener that closes the current dialog by calling hideDialog on the activity held by its
 * PublishResultCallback.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final PublishResultCallback owner;

    CancelDialogClickListener(PublishResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.hideDialog();
    }
}
