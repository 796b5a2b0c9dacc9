/*
 * Broadcast receiver for one AppInfo's notification pause button. It forwards the URL to
 * DownloadManager.pauseDownload, which either clears a paused task's flag or calls startDownload.
 */
package com.mirovik.sdaccountkey.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class PauseReceiver extends BroadcastReceiver {
    final AppInfo appInfo;

    PauseReceiver(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(DownloadManager.TAG, "pauseDownloadOneAppTask url:" + appInfo.getDownloadUrl());
        DownloadManager.pauseDownload(context, appInfo.getDownloadUrl());
    }
}
