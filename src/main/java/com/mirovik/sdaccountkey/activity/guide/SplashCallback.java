/*
 * Login listener on the splash screen that ignores the login outcome. It starts a gesture-status
 * refresh with no callback, then asks the activity to check for updates.
 */
package com.mirovik.sdaccountkey.activity.guide;

import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.net.gesture.GestureApi;

/**
 * 登录回调
 * 
 */
class SplashCallback implements LoginListener {
	final AkSplashActivity activity;

	SplashCallback(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void onLoginResult(int loginStatus, String errMessage, String token, String resultJson) {
		final GestureApi gestureApi = new GestureApi(activity);
		// 刷新手势
		gestureApi.getGestureStatus(null);
		activity.checkUpdate();
	}
}
