/*
 * Each timer tick posts a ResetStepRunnable through runOnUiThread, so its work runs on the UI
 * thread rather than the Timer thread.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import java.util.TimerTask;

class LockSetupTimerTask extends TimerTask {

    final LockSetupActivity activity;

    LockSetupTimerTask(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ResetStepRunnable(this));
    }
}
