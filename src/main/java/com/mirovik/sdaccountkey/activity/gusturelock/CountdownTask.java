/*
 * Timer task for the LockSetupActivity countdown: each run posts message 0 to the activity's
 * handler, which moves the tick off the Timer thread.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final LockSetupActivity activity;
    CountdownTask(LockSetupActivity lockSetupActivity){
        activity = lockSetupActivity;
    }
    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
