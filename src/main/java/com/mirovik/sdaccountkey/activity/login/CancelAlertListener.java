/*
 * Dialog button listener that cancels whichever dialog delivered the click, whatever button was
 * pressed.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.content.DialogInterface;

class CancelAlertListener implements DialogInterface.OnClickListener {
    final TXZWoaPhoneRegisterActivity activity;

    CancelAlertListener(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() runs any cancel listener set on the dialog and then dismisses it.
        dialog.cancel();
    }
}
