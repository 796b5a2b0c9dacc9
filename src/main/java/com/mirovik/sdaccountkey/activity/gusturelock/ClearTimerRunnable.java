/*
 * Runs on the UI thread for UiThreadTimerTask. It clears the drawn pattern and stops the feedback
 * timer and task of the KeyLoginLockSetupActivity.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

class ClearTimerRunnable implements Runnable {
    final UiThreadTimerTask task;
    ClearTimerRunnable(UiThreadTimerTask uiThreadTimerTask){
        task = uiThreadTimerTask;
    }
    @Override
    public void run() {
        task.activity.lockPatternView.clearPattern();
        if (task.activity.feedbackTask != null) {
            task.activity.feedbackTask.cancel();
            // A cancelled TimerTask or Timer cannot be scheduled again, so the fields are set to
            // null instead of kept.
            task.activity.feedbackTask = null;
        }
        if (task.activity.feedbackTimer != null) {
            task.activity.feedbackTimer.cancel();
            task.activity.feedbackTimer.purge();
            task.activity.feedbackTimer = null;
        }
    }
}
