/*
 * OK button of the no-update-needed dialog: hides it, and finishes the activity if finishOnDone is
 * set.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.view.View;

class UpdateOkClick implements android.view.View.OnClickListener {

    final UpdateResultListener owner;

    UpdateOkClick(UpdateResultListener r) {
        owner = r;
    }

    public void onClick(View view) {
        owner.owner.hideDialogAndFinish();
    }
}
