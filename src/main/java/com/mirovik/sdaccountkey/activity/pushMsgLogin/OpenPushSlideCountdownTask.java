/*
 * Timer task for the slide confirm countdown. Each run sends dismissDelay to uiHandler as the what
 * code and then decrements it, so a start of 3 sends 3, 2, 1, 0.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Message;

import java.util.TimerTask;

class OpenPushSlideCountdownTask extends TimerTask {
    final OpenPushSlideConfirmLogin activity;

    OpenPushSlideCountdownTask(OpenPushSlideConfirmLogin activity){
        this.activity = activity;
    }
	@Override
	public void run() {
		Message message = new Message();
		message.what = activity.dismissDelay;
        activity.uiHandler.sendMessage(message);
        activity.dismissDelay--;
	}
	
}
