/*
 * Close button of the optional-update dialog: hides the dialog, and finishes the activity if
 * finishOnDone is set.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.view.View;

class UpdateCloseClick implements android.view.View.OnClickListener {

    final UpdateResultListener owner;

    UpdateCloseClick(UpdateResultListener r) {
        this.owner = r;
    }

    public void onClick(View view) {
        owner.owner.hideDialogAndFinish();
    }

}
