/*
 * Dialog click listener that cancels the clicked dialog for every button value passed in which.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final TXZWoaPhoneRegisterActivity activity;

    CancelDialogListener(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling rather than dismissing lets an attached OnCancelListener run.
        dialog.cancel();
    }
}
