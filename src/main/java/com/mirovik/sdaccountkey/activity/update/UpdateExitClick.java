/*
 * Button of the update-failed dialog: hides it, and finishes the activity if UpdateManager was
 * built with finishOnDone.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.view.View;

class UpdateExitClick implements android.view.View.OnClickListener {

    final UpdateResultListener owner;

    UpdateExitClick(UpdateResultListener r) {
        owner = r;
    }

    public void onClick(View view) {
         owner.owner.hideDialogAndFinish();
    }

}
