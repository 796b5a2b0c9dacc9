/*
 * Timer task that, on each run, posts a message carrying the stored what code and the activity's
 * current tickCount as arg1 to uiHandler, so the work moves off the timer thread.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Message;

import java.util.TimerTask;

//刷新状态
class ActivityMessageTask extends TimerTask {
	final TXZKeyLoginActivity activity;
	private int what = 0;
	
	ActivityMessageTask(TXZKeyLoginActivity activity, int what){
		this.activity = activity;
		this.what = what;
	}
	
	@Override
	public void run() {
		Message msg = activity.uiHandler.obtainMessage(what);
		msg.arg1 = activity.tickCount;
		activity.uiHandler.sendMessage(msg);
	}
}
