/*
 * Dialog button listener that only dismisses the dialog it is called for; onClick never uses the
 * start-password activity it holds.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.DialogInterface;

class StartPwdDismissListener implements DialogInterface.OnClickListener {
    final TXZSetStartPwdActivity startPwdActivity;

    StartPwdDismissListener(TXZSetStartPwdActivity activity) {
        startPwdActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
