/*
 * Routes messages for the security details screen: what 10 shows the next account, and all other
 * messages are ignored.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Handler;
import android.os.Message;

class SecurityHandler extends Handler {
    final TXZAccountSecurityDetailsActivity activity;

    SecurityHandler(TXZAccountSecurityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                activity.showNextAccount();
                break;

            default:
                break;
        }

    }
}
