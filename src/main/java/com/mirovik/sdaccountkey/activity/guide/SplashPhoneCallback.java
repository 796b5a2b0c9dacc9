/*
 * Splash login listener. On status 0 it refreshes the gesture status and opens the account page;
 * any other status sends the user to phone registration.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;

import com.mirovik.sdaccountkey.activity.login.TXZWoaPhoneRegisterActivity_;
import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.net.gesture.GestureApi;

/**
 * 登录回调，失败时进入手机注册界面
 * 
 */
class SplashPhoneCallback implements LoginListener {
	final AkSplashActivity activity;

	SplashPhoneCallback(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void onLoginResult(int loginStatus, String errMessage, String token, String resultJson) {
		if (loginStatus == 0) {
			final GestureApi gestureApi = new GestureApi(activity);
			gestureApi.getGestureStatus(null);
			activity.openAccountPage();
		} else {
			// The failing status is passed as the "result" extra so the registration screen can
			// read it. The screen starts with FLAG_ACTIVITY_NEW_TASK, and the splash screen
			// finishes.
			final Intent regIntent = new Intent();
			regIntent.setClass(activity, TXZWoaPhoneRegisterActivity_.class);
			regIntent.putExtra("result", loginStatus);
			regIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startAndFinish(regIntent);
		}
	}
}
