/*
 * Timer task that, when it fires, hides the owner's progress dialog and then finishes that
 * Code2xProcessing screen.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import java.util.TimerTask;

class HideProgressTask extends TimerTask {
    final ProcessingHandler owner;

    HideProgressTask(ProcessingHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.processing.hideProgressDialog();
        owner.processing.finish();
    }
}
