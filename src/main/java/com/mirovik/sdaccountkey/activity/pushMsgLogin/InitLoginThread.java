/*
 * Background thread that runs PushMonitor.checkConnection() and then sets serviceStarted.
 * KeyLoginPollHandler waits for that flag before it will stop polling.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import com.mirovik.sdaccountkey.push.PushMonitor;

class InitLoginThread extends Thread {
	final TXZKeyLoginActivity activity;
	InitLoginThread(TXZKeyLoginActivity activity, boolean autoRun){
		this.activity = activity;
		this.autoRun = autoRun;
	}
	private boolean autoRun = false;

	@Override
	public void run() {
		PushMonitor.checkConnection();
		activity.serviceStarted = true;
	}
}
