/*
 * Timer tick for the resend countdown. Each run only posts message 10 to the activity's
 * updateHandler, so the redraw runs on that handler's thread, not the Timer thread.
 */
package com.mirovik.sdaccountkey.activity.setting;

import java.util.TimerTask;

class ResendCodeTimerTask extends TimerTask {
    final TXZForgetGesturePwdActivity activity;

    ResendCodeTimerTask(TXZForgetGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateHandler.sendEmptyMessage(10);
    }
}
