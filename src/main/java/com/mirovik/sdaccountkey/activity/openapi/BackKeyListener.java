/*
 * Key listener on the web view that turns a back press into a cancel result for the activity's
 * caller.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.view.KeyEvent;
import android.view.View;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;

class BackKeyListener implements View.OnKeyListener {

    final GetSndaTicketActivity activity;

    BackKeyListener(GetSndaTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking for ACTION_DOWN reacts once per press instead of also on the matching key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // back button
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity.finishCallback(ErrorCodes.ERROR_CODE_CANCEL, ErrorCodes.CANCEL_MESSAGE, "", activity.pid);
                // Returning true consumes the key, so the web view does not handle the back press
                // itself.
                return true;
            }
        }
        return false;
    }
}
