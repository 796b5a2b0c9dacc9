/*
 * Updates the verification code button countdown on the handler's thread for messages with what
 * 24, where msg.obj is the button. While time is left the button shows it, for example 5 becomes
 * 5''. At zero or below, the button gets its 获取验证码 label back, becomes clickable again, and the
 * activity's countdownTimer is cancelled and cleared.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

class CountdownHandler extends Handler {
    final TXZAccountBaseActivity activity;

    CountdownHandler(TXZAccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 24:
            // arg1 holds the seconds left on the verification code button
            if (msg.arg1 > 0) {
                Button sender = (Button) msg.obj;
                sender.setText(msg.arg1 + "''");
            } else {
                Button sender = (Button) msg.obj;
                sender.setText("获取验证码");
                sender.setClickable(true);

                // Set to null after cancel so that a later null check finds no running timer.
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
            }
            break;
        default:
            break;
        }
    }
}
