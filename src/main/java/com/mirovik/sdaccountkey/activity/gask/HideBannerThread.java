/*
 * Background thread that waits six seconds and then sends the given handler a message with what
 * set to 1, or -1 if the sleep throws.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.os.Handler;
import android.os.Message;

class HideBannerThread extends Thread {

    final GaskMainActivity activity;
    final Handler handler;

    HideBannerThread(GaskMainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = new Message();
        try {
            sleep(6000L);
            message.what = 1;
        } catch (Exception exception) {
            exception.printStackTrace();
            message.what = -1;
        }
        // The message is sent on both paths, so a handler waiting for it is not left hanging by an
        // interrupt.
        handler.sendMessage(message);
    }
}
