/*
 * Timer ticks run off the UI thread, so the work goes through runOnUiThread, because
 * ClearLockForgetTimersRunnable touches the pattern view.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import java.util.TimerTask;

class LockForgetTimerTask extends TimerTask {

    final LockForgetActivity activity;

    LockForgetTimerTask(LockForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ClearLockForgetTimersRunnable(this));
    }
}
