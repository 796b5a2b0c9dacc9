/*
 * Reply handler on AkSplashActivity that ignores the result. Whatever errCode is, it sets the
 * account-update preference to true and continues to the main flow.
 */
package com.mirovik.sdaccountkey.activity.guide;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * 请求完成后设置账号更新标志并进入后续界面
 * 
 */
class SplashAccountCallback implements JsonObjectCallback {
	final AkSplashActivity activity;

	SplashAccountCallback(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void onResponse(int errCode, String message, JSONObject object) {
		PrefUtils.putBoolean("ak_account_update", true, activity);
		activity.enterMain();
	}
}
