/*
 * Timer task for the mobile login countdown. Each run sends countdownSeconds to uiHandler as the
 * what code and then decrements it, so a start of 3 sends 3, 2, 1, 0.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Message;

import java.util.TimerTask;

class PushMobileCountdownTask extends TimerTask {
	final PushGestureMobileAccountLogin activity;
	PushMobileCountdownTask(PushGestureMobileAccountLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message message = new Message();
		message.what = activity.countdownSeconds;
		activity.uiHandler.sendMessage(message);
		activity.countdownSeconds--;
	}
	
}
