/*
 * Dialog button handler that closes the account selection dialog and finishes
 * SelectAccountActivity without starting any login processing.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;

class SelectAccountCancelListener implements DialogInterface.OnClickListener {
    final SelectAccountActivity activity;

    SelectAccountCancelListener(SelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
