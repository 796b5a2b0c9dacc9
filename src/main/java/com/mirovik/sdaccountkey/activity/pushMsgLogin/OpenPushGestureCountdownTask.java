/*
 * Timer task for the gesture confirm countdown. Each run sends dismissSeconds to uiHandler as the
 * message's what code and then decrements it, so a start of 3 sends 3, 2, 1, 0.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Message;

import java.util.TimerTask;

class OpenPushGestureCountdownTask extends TimerTask {
	final OpenPushGestureConfirmLogin activity;
	OpenPushGestureCountdownTask(OpenPushGestureConfirmLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message message = new Message();
		message.what = activity.dismissSeconds;
		activity.uiHandler.sendMessage(message);
		activity.dismissSeconds--;
	}
}
