/*
 * Decides where the splash screen goes after the binding-record request. A failed request goes to
 * the main flow; otherwise the account data built by the activity picks the next screen.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

/**
 * 获取当前帐号是否有绑定记录
 * 
 */
class SplashNavCallback implements ListCallback {
	final AkSplashActivity activity;

	SplashNavCallback(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void onResponse(int errCode, String message, List list) {
		if (errCode != 0) { // 请求失败
			// 直接进入后续界面
			activity.enterMain();
		} else {
			// Three outcomes: a non-empty string opens TXZExistAccountActivity with that data, an
			// empty string opens TXZNoAccountActivity with data "1", and null falls back to
			// enterMain.
			final String buildResult = activity.buildAccountData();
			if (buildResult != null) {
				if (buildResult.length() > 0) { // 有帐号数据
					Intent nextIntent = new Intent(activity, TXZExistAccountActivity_.class);
					nextIntent.putExtra("data", buildResult);
					activity.startAndFinish(nextIntent);
				} else { // 无帐号数据
					Intent nextIntent = new Intent(activity, TXZNoAccountActivity_.class);
					// initViews in TXZNoAccountActivity checks for this exact value.
					nextIntent.putExtra("data", "1"); // "1"表示不显示"开启新密保"
					activity.startAndFinish(nextIntent);
				}
			} else {
				activity.enterMain();
			}
		}
	}
}
