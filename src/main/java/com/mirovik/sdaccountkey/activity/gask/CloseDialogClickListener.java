/*
 * Click listener that dismisses the dialog on the owning PublishResultCallback's activity, exactly
 * as CancelDialogClickListener does.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener{
    final PublishResultCallback owner;

    CloseDialogClickListener(PublishResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.hideDialog();
    }

}
