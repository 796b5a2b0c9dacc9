/*
 * Timeout step for a help page load: cancels the timer and, if the load hasn't already ended,
 * marks it ended, hides the progress dialog and posts message 1.
 */
package com.mirovik.sdaccountkey.activity.setting;

import java.util.TimerTask;

class HelpTimeoutTask extends TimerTask {

    final HelpWebViewClient owner;

    HelpTimeoutTask(HelpWebViewClient h) {
        this.owner = h;
    }

    public void run() {
        owner.helpActivity.timer.cancel();
        if (!owner.helpActivity.bFinish) {
            owner.helpActivity.bFinish = true;
            owner.helpActivity.hideProgressDialog();
            owner.helpActivity.updateUIHandler.obtainMessage(1).sendToTarget();
        }
    }

}
