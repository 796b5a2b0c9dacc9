/*
 * Timer task that sends an empty message with what 0 to messageHandler, so the work runs on the
 * handler's thread rather than the timer's.
 */
package com.mirovik.sdaccountkey.activity.gask;

import java.util.TimerTask;

class ReloadTask extends TimerTask {

    final MessageDetail detail;

    ReloadTask(MessageDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        detail.messageHandler.sendEmptyMessage(0);
    }
}
