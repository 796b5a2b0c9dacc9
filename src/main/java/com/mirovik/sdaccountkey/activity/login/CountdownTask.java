/*
 * Timer task that, on each run, posts message 10 to the activity's countdownHandler, so the
 * countdown update runs on that handler's thread rather than the timer thread.
 */
package com.mirovik.sdaccountkey.activity.login;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final TXZWoaPhoneRegisterActivity activity;

    CountdownTask(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.countdownHandler.sendEmptyMessage(10);
    }
}
