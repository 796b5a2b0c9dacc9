/*
 * Timer job for the slide login screen. Each run posts the current delaySeconds to the screen's
 * handler and then lowers it by one, so a start of 3 posts 3, 2, 1 and then 0, which closes the
 * screen.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final PushSlideSndaAccountLogin login;

    CountdownTask(PushSlideSndaAccountLogin pushSlideSndaAccountLogin) {
        this.login = pushSlideSndaAccountLogin;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = login.delaySeconds;
        login.handler.sendMessage(message);
        login.delaySeconds -= 1;
    }
}
