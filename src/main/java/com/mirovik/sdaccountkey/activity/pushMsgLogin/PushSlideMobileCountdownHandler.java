/*
 * Runs on the thread whose looper it was built on and applies the messages from the two timer
 * tasks to the slide-login activity: 0 finishes it, -1 adds state to remaining, and any other
 * value is shown as the countdown.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Handler;
import android.os.Message;

class PushSlideMobileCountdownHandler extends Handler {
	PushSlideMobileCountdownHandler(PushSlideMobileAccountLogin greatestParameterInitializer) {
		this.login = greatestParameterInitializer;
	}

	private final PushSlideMobileAccountLogin login;

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.login.finish();
			break;
		case -1:
			this.login.remaining += this.login.state;
			break;
		default:
			// A value of 15 is shown as 15 followed by a double quote mark.
			this.login.counterText.setText(String.format("%s\"", new Object[] { Integer.valueOf(message.what) }));
		}
	}
}
