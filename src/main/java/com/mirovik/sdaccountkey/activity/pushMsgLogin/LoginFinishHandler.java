/*
 * Closes the gesture confirm login screen when a message with what 0 arrives on the handler's
 * thread. Every other message is ignored.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Handler;
import android.os.Message;

class LoginFinishHandler extends Handler {
    final OpenPushGestureConfirmLogin login;

    LoginFinishHandler(OpenPushGestureConfirmLogin openPushGestureConfirmLogin) {
        this.login = openPushGestureConfirmLogin;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                login.finish();
                break;
            }
            default: {
                break;
            }
        }
    }
}
