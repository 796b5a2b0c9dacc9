package com.mirovik.sdaccountkey.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.download.DownloadManager;

/**
 * Runs the downloads that DownloadManager.startDownloadService asks for: the Serializable extra
 * "appInfo" names the apk. An apk whose url is already known to DownloadManager continues with
 * that entry and its task.
 */
public class DownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppInfo appInfo = intent == null ? null : (AppInfo) intent.getSerializableExtra("appInfo");
		if (appInfo != null) {
			AppInfo known = DownloadManager.getAppInfo(appInfo.getDownloadUrl());
			DownloadManager.startDownload(this, known != null ? known : appInfo, true);
		}
		return START_NOT_STICKY;
	}
}
