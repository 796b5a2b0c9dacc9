/*
 * Timer tick for the lock animation. It runs on the Timer's thread, so it posts a
 * LockAnimFlipRunnable to the activity's handler, which touches the views on the handler's thread.
 */
package com.mirovik.sdaccountkey.activity.common;

import java.util.Timer;
import java.util.TimerTask;

class LockAnimTimerTask extends TimerTask {
	final Timer timer;
	final TXZLockAniActivity lockActivity;

	LockAnimTimerTask(TXZLockAniActivity activity, Timer timer) {
		super();
		this.lockActivity = activity;
		this.timer = timer;
	}

	@Override
	public void run() {
		lockActivity.handler.post(new LockAnimFlipRunnable(this));
	}
}
