/*
 * Each timer tick posts an empty what=0 message to the handler of KeyLoginLockSetupActivity,
 * moving the tick off the Timer thread.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import java.util.TimerTask;

class SendMessageTimerTask extends TimerTask {
    final KeyLoginLockSetupActivity activity;

    SendMessageTimerTask(KeyLoginLockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
