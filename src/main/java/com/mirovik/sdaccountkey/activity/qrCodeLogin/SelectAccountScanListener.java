/*
 * Dialog button handler that drops the account choice and goes back to scanning. It resets
 * Code2xScan, calls vibrate(0), starts Code2xScan_ and finishes the selection screen.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;
import android.content.Intent;

class SelectAccountScanListener implements DialogInterface.OnClickListener {
    final SelectAccountActivity activity;

    SelectAccountScanListener(SelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The reset happens before the new scan activity is started, so that activity begins from
        // the reset state.
        Code2xScan.reset();
        final Intent intent = new Intent(activity, Code2xScan_.class);
        activity.vibrate(0);
        activity.startActivity(intent);
        activity.finish();
    }
}
