/*
 * Drives the resend countdown. Each Timer tick lowers the activity's shared countdownSeconds and
 * posts the value, together with the button, to countdownHandler. The task cancels itself on the
 * tick after the one that posts 0.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.os.Message;
import android.widget.Button;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    private Button button = null;

    final TXZAccountBaseActivity activity;

    CountdownTask(TXZAccountBaseActivity activity, Button button, Context context) {
        super();
        this.activity = activity;
        this.button = button;
        // Starting at 60, the first tick posts 59 and the sixtieth tick posts 0. The next tick
        // drops the value to -1 and cancels.
        activity.countdownSeconds = 60;
    }

    @Override
    public void run() {
        Message message = activity.countdownHandler.obtainMessage(24);
        if (activity.countdownSeconds < 0) {
            activity.countdownSeconds = 59;
        }
        --activity.countdownSeconds;
        message.arg1 = activity.countdownSeconds;
        message.obj = button;
        if (activity.countdownSeconds >= 0) {
            activity.countdownHandler.sendMessage(message);
        } else {
            this.cancel();
        }
    }
}
