/*
 * Handler whose handleMessage does nothing, so any message posted to it is received and discarded.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.os.Handler;
import android.os.Message;

class IgnoringHandler extends Handler {
    final TXZWoaPhoneRegisterActivity activity;

    IgnoringHandler(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
