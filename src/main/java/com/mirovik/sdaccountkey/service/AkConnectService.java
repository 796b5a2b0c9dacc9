package com.mirovik.sdaccountkey.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.mirovik.sdaccountkey.push.PushMonitor;

/**
 * Keeps the push connection up. Started at app start, after login, on boot and on connectivity
 * changes; each start checks the connection and opens, reopens or drops it.
 */
public class AkConnectService extends Service {
	private static final String TAG = AkConnectService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand");
		PushMonitor.checkConnection();
		return START_STICKY;
	}
}
