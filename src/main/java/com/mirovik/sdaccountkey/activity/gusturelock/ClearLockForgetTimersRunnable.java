/*
 * Runs on the UI thread, posted by LockForgetTimerTask, to clear the drawn pattern and tear down
 * the activity's forget task and timer. Each field is nulled after cancelling, so a second run
 * finds nothing left to cancel.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

class ClearLockForgetTimersRunnable implements Runnable {

    final LockForgetTimerTask timerTask;

    ClearLockForgetTimersRunnable(LockForgetTimerTask task) {
        timerTask = task;
    }

    @Override
    public void run() {
        timerTask.activity.lockPatternView.clearPattern();
        if (timerTask.activity.forgetTask != null) {
            timerTask.activity.forgetTask.cancel();
            timerTask.activity.forgetTask = null;
        }
        if (timerTask.activity.forgetTimer != null) {
            timerTask.activity.forgetTimer.cancel();
            timerTask.activity.forgetTimer.purge();
            timerTask.activity.forgetTimer = null;
        }
    }
}
