/*
 * Runs on the Timer thread and only posts a 0x10 message to the controller's handler. The view is
 * therefore updated on the handler's thread, not the timer's.
 */
package com.mirovik.sdaccountkey.util.view;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
    final CircleProgressTimer controller;

    ProgressTask(CircleProgressTimer controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.handler.obtainMessage(0x10).sendToTarget();
    }
}
