/*
 * Dialog button listener that only dismisses the dialog it was called for; onClick never reads the
 * prefix activity it holds.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.DialogInterface;

class PrefixDismissListener implements DialogInterface.OnClickListener {
    final TXZSetPrefixActivity prefixActivity;

    PrefixDismissListener(TXZSetPrefixActivity activity) {
        prefixActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
