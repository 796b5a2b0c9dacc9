/*
 * Download-button handler for the update dialog. It hides the dialog, then either starts an APK
 * download task with the activity's handler when external storage is mounted, or shows a
 * download-error dialog when it is not.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.res.Resources;
import android.os.Environment;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.update.ApkDownloadTask;
import com.mirovik.sdaccountkey.activity.update.UpdateInfo;

import java.net.URL;

/**
 * 点击下载新版本
 *
 */
class UpdateDownloadClickListener implements View.OnClickListener {
	final AkSplashActivity activity;
	final UpdateInfo updateInfo;

	UpdateDownloadClickListener(AkSplashActivity actv, UpdateInfo info) {
		activity = actv;
		updateInfo = info;
	}

	@Override
	public void onClick(View v) {
		activity.hideDialog();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			final ApkDownloadTask apkDownloadTask = new ApkDownloadTask(activity, activity.handler);
			try {
				// The URL is built from updateInfo.getChangeLog(). If that value is not a valid
				// URL, the catch cancels the task and continues to the main flow instead of
				// leaving the user on the splash screen.
				apkDownloadTask.execute(new URL[] { new URL(updateInfo.getChangeLog()) });
			} catch (Exception e) {
				apkDownloadTask.cancel(true);
				activity.enterMain();
			}
		} else {
			Resources res = activity.getResources();
			activity.showOneBtnDialog(res.getString(R.string.plugin_download_err_title),
					res.getString(R.string.plugin_download_err_content), new DownloadErrorClickListener(this));
		}
	}
}
