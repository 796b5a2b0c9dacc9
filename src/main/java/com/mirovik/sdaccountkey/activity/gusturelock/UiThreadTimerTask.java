/*
 * Timer task that hands ClearTimerRunnable to the activity's UI thread, because views must not be
 * touched from the Timer thread.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import java.util.TimerTask;

class UiThreadTimerTask extends TimerTask {
    final KeyLoginLockSetupActivity activity;
    UiThreadTimerTask(KeyLoginLockSetupActivity lockSetupActivity){
        activity = lockSetupActivity;
    }
    @Override
    public void run() {
        activity.runOnUiThread(new ClearTimerRunnable(this));
    }
}
