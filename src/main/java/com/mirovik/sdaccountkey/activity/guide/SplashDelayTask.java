/*
 * AsyncTask that sleeps on a background thread for the given delay, then hands the stored intent
 * to AkSplashActivity.launchAfterDelay on the UI thread.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Splash 转跳延时异步处理
 * 
 */
@SuppressWarnings("rawtypes")
class SplashDelayTask extends AsyncTask {
	final AkSplashActivity activity;
	private long delay = 0;
	private Intent intent;

	SplashDelayTask(AkSplashActivity actv, long d, Intent i) {
		activity = actv;
		delay = d;
		intent = i;
	}

	// 等待延时
	protected String waitDelay(String... arg) {
		// A negative delay skips the sleep, and zero calls sleep(0). An interrupt only ends the
		// wait early; the launch still happens.
		if (delay >= 0) {
			try {
				Thread.sleep(delay);
			} catch (Exception e) {
				// DO NOTHING
			}
		}
		return null;
	}

	// 延时完之后要做的工作
	protected void finishDelay(String result) {
		activity.launchAfterDelay(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object[] arg) {
		// waitDelay does not use the arguments passed to execute and always returns null.
		return waitDelay((String[]) arg);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		// onPostExecute runs on the UI thread, so launchAfterDelay can work with the activity.
		finishDelay((String) result);
	}
}
