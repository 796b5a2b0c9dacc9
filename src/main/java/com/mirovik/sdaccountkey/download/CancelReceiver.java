/*
 * Broadcast receiver bound to one AppInfo that cancels that app's download when the notification's
 * cancel button fires. DownloadManager registers one per download URL and unregisters it in
 * releaseDownloadTask.
 */
package com.mirovik.sdaccountkey.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class CancelReceiver extends BroadcastReceiver {
    final AppInfo appInfo;

    CancelReceiver(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is logged and swallowed, so a failed cancel does not escape the receiver
        // callback.
        try {
            String downloadUrl = appInfo.getDownloadUrl();
            Log.d(DownloadManager.TAG, "cancelButtonListener url:" + downloadUrl);
            DownloadManager.cancelDownload(context, downloadUrl);
        } catch (Exception ex) {
            Log.e(DownloadManager.TAG, "cancelButtonListener notification exception:", ex);
        }
    }
}
