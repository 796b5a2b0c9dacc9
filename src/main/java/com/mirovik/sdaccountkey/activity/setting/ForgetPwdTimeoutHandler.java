/*
 * Handler for the first forget-password screen. Message 10, the code ResendCodeTimerTask sends to
 * the activity's updateHandler, redraws the remaining seconds. Every other code is ignored.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Handler;
import android.os.Message;

class ForgetPwdTimeoutHandler extends Handler {
    final TXZForgetGesturePwdActivity activity;

    ForgetPwdTimeoutHandler(TXZForgetGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                activity.renderRemainSeconds();
                break;
            default:
                break;
        }
    }
}
