/*
 * UI handler for the mobile login countdown. A what of 0 finishes the activity. Any other value is
 * shown in counterText followed by a double quote mark, so 15 shows as 15".
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Handler;
import android.os.Message;

class PushMobileLoginHandler extends Handler {
	final PushGestureMobileAccountLogin activity;
	PushMobileLoginHandler(PushGestureMobileAccountLogin activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 倒计时结束
			activity.finish();
			break;
		default:
			activity.counterText.setText(String.format("%s\"", msg.what));
			break;
		}
	};
}
