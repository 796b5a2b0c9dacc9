/*
 * Timer task, run on the timer's thread, that posts the activity's delaySeconds to its handler and
 * then lowers it by one.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Message;

import java.util.TimerTask;

class PushSlideMobileCountdownTask extends TimerTask {
	PushSlideMobileCountdownTask(PushSlideMobileAccountLogin greatestParameterInitializer) {
		this.login = greatestParameterInitializer;
	}
	
	private final PushSlideMobileAccountLogin login;

	public void run() {
		Message msg = new Message();
		// The value is copied into the message before the decrement, so a delaySeconds of 3 yields
		// 3, 2, 1 and then 0, which the handler treats as the end.
		msg.what = this.login.delaySeconds;
		this.login.handler.sendMessage(msg);
		this.login.delaySeconds -= 1;
	}
}
