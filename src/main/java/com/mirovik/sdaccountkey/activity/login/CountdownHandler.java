/*
 * Handler bound to the looper of the thread that creates it. It turns message 10, which
 * CountdownTask posts from its timer thread, into a call to the activity's updateCountdown and
 * drops other messages.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final TXZWoaPhoneRegisterActivity activity;

    CountdownHandler(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                this.activity.updateCountdown();
                return;
            default:
                return;
        }
    }
}
