/*
 * Dialog button listener that ignores which button was pressed and asks the prefix activity to
 * verify an empty prefix string.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.DialogInterface;

class PrefixClearListener implements DialogInterface.OnClickListener {
    final TXZSetPrefixActivity prefixActivity;

    PrefixClearListener(TXZSetPrefixActivity activity) {
        prefixActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        prefixActivity.verifyPrefix("");
    }
}
