/*
 * Key handler for the account selection dialog. The search and back keys close the dialog and
 * return to a freshly reset scan screen instead of only dismissing it.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

class SelectAccountKeyListener implements DialogInterface.OnKeyListener {
    final SelectAccountActivity activity;

    SelectAccountKeyListener(SelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        switch (i) {
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_BACK:
                dialogInterface.dismiss();
                // The reset runs before the scan activity starts, and the selection activity
                // finishes afterwards, so going back does not return to it.
                Code2xScan.reset();
                final Intent intent = new Intent(activity, Code2xScan_.class);
                activity.vibrate(0);
                activity.startActivity(intent);
                activity.finish();
                // Returning true consumes these two keys. Every other key returns false and keeps
                // its default handling.
                return true;
        }
        return false;
    }
}
