/*
 * Adapts the download library's listener to DownloadManager. Status results go to
 * handleDownloadStatus with the bound AppInfo. Percent results refresh that app's notification,
 * looked up by its URL.
 */
package com.mirovik.sdaccountkey.download;

import android.content.Context;

import com.quararex.whq.android.download.DownloadInfo;
import com.quararex.whq.android.download.DownloadListener;

final class DownloadCallback implements DownloadListener {
    final Context context;
    final AppInfo appInfo;

    DownloadCallback(Context context, AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    public void onResult(int status, DownloadInfo info) {
        DownloadManager.handleDownloadStatus(context, appInfo, status, info);
    }

    @Override
    public void onResult(Integer percent, DownloadInfo info) {
        // forceNotify is false, so the notification is rebuilt only when the percent differs from
        // the value last stored in the AppInfo.
        DownloadManager.updateProgressNotification(context, appInfo.getDownloadUrl(),
                percent, info, false);
    }

}
