/*
 * Timer task for the PushGestureSndaAccountLogin countdown. Each run sends delaySeconds to handler
 * as the what code and then decrements it, so a start of 3 sends 3, 2, 1, 0.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Message;

import java.util.TimerTask;

class PushSndaCountdownTask extends TimerTask {
	final PushGestureSndaAccountLogin activity;
	PushSndaCountdownTask(PushGestureSndaAccountLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message message = new Message();
		message.what = activity.delaySeconds;
		activity.handler.sendMessage(message);
		activity.delaySeconds--;
	}
	
}
