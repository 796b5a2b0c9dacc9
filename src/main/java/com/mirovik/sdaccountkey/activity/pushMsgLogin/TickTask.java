/*
 * Timer task that sends message -1 to the activity's handler on each run, and the handler answers
 * it by adding state to remaining.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import java.util.TimerTask;

class TickTask extends TimerTask {
	TickTask(PushSlideMobileAccountLogin greatestParameterInitializer) {
		this.login = greatestParameterInitializer;
	}

	private final PushSlideMobileAccountLogin login;

	public void run() {
		this.login.handler.sendEmptyMessage(-1);
	}
}
