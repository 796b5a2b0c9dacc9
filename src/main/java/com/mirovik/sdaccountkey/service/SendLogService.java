package com.mirovik.sdaccountkey.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.mirovik.sdaccountkey.logupload.LogUploadTask;

/**
 * Sends the stored logs. Started by the splash screen and every hour by AlarmScheduler; stops
 * once the upload has run.
 */
public class SendLogService extends Service {
	private static final String TAG = SendLogService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		Log.d(TAG, "onStartCommand");
		AlarmScheduler.register();
		new LogUploadTask(this) {
			@Override
			protected void onPostExecute(Object result) {
				stopSelf(startId);
			}
		}.execute(new String[0]);
		return START_NOT_STICKY;
	}
}
