/*
 * Handles the tick messages that ProgressTask posts and applies them on this Handler's thread.
 * Each message with what 0x10 adds one to the controller's progressValue and sets it as the main
 * progress while the timer is running. It calls stop once the value reaches mMaxProgress. Messages
 * with any other what are ignored.
 */
package com.mirovik.sdaccountkey.util.view;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final CircleProgress progress;
    final CircleProgressTimer controller;

    ProgressHandler(CircleProgressTimer controller, CircleProgress progress) {
        this.progress = progress;
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x10: {
                // Ticks still queued when stop runs arrive with running false and are dropped.
                if (controller.running) {
                    controller.progressValue += 1;
                    controller.progress.setMainProgress((int) controller.progressValue);
                    // Example: with mMaxProgress 60, the 60th tick shows 60, then stops the timer.
                    if (controller.progressValue >= controller.progress.mMaxProgress) {
                        controller.stop();
                    }
                }
                break;
            }
        }
    }
}
