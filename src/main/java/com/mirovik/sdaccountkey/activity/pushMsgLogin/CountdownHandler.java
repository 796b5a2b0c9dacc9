/*
 * Turns countdown messages into screen updates on the handler's thread. A what of 0 closes the
 * slide login screen, and any other what is shown as the seconds left.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final PushSlideSndaAccountLogin login;

    CountdownHandler(PushSlideSndaAccountLogin pushSlideSndaAccountLogin) {
        this.login = pushSlideSndaAccountLogin;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                login.finish();
                break;
            }
            default: {
                // Example: a what of 5 puts 5" into the counter text.
                login.counterText.setText(String.format("%s\"", msg.what));
            }
        }
    }
}
