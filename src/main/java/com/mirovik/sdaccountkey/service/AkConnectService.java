package com.mirovik.sdaccountkey.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.mirovik.sdaccountkey.push.PushMonitor;

/**
 * Keeps the push connection up. Started at app start, after login, on boot and on connectivity
 * changes; each start checks the connection and opens, reopens or drops it.
 */
public class AkConnectService extends Service {
	private static final String TAG = AkConnectService.class.getSimpleName();
	/** 保活间隔，与PushClient.keepAlive等待响应的180秒相同，一轮结束后才开始下一轮 */
	private static final long KEEPALIVE_INTERVAL = 180 * 1000;

	/**
	 * A repeating wake-up alarm starts this service again; on a connected, logged-in socket each
	 * start sends one keep-alive (PushMonitor.checkConnection -> PushClient.startPushThread).
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		PendingIntent keepAlive = PendingIntent.getService(this, 0, new Intent(this, AkConnectService.class), 0);
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + KEEPALIVE_INTERVAL, KEEPALIVE_INTERVAL, keepAlive);
	}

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
