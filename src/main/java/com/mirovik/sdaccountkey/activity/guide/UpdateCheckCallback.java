/*
 * Update-check listener for the splash screen. It passes whatever update info arrives straight to
 * AkSplashActivity.handleUpdate without checking it.
 */
package com.mirovik.sdaccountkey.activity.guide;

import com.mirovik.sdaccountkey.activity.update.UpdateInfo;
import com.mirovik.sdaccountkey.versioncheck.UpdateListener;

/**
 * 获取更新信息，实现{@link UpdateListener}接口
 * 
 */
class UpdateCheckCallback implements UpdateListener {
	final AkSplashActivity activity;

	UpdateCheckCallback(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void onUpdateInfo(UpdateInfo updateInfo) {
		activity.handleUpdate(updateInfo);
	}
}
