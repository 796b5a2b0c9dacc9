/*
 * Each timer tick posts an empty what=0 message to activity.handler, taking the countdown off the
 * Timer thread.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import java.util.TimerTask;

class LockCheckTimerTask extends TimerTask {

    final LockCheckActivity activity;

    LockCheckTimerTask(LockCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
