/*
 * Listener for LoginManager.mobileVerify. Code 0 hides the loading dialog, confirms the
 * verification with LoginManager and shows the success dialog. Any other code requests a login SMS
 * through OpenAPI instead, which leads to the manual SMS flow.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.DialogController;

final class SmsMoVerifyCallback implements LoginListener {
	final DialogController dialogHost;
	final Activity activity;
	final DialogActionCallback callback;

	SmsMoVerifyCallback(DialogController dialogHost, Activity activity, DialogActionCallback callback) {
		this.dialogHost = dialogHost;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onLoginResult(int resultCode, String resultMsg, String appMsg, String ticket) {
		Log.d(SmsVerifyHelper.TAG, "beginSmsMoVerify resultCode:" + resultCode + ",resultMsg:" + resultMsg);

		if (resultCode == 0) {
			// 验证成功
			dialogHost.hideDialogNow();

			// 显示成功提示
			LoginManager.confirmVerify(activity);
			SmsVerifyHelper.showVerifySuccessDialog(callback, activity, dialogHost);
		} else {
			// 验证失败，请求发送短信验证
			SmsVerifyHelper.requestMobileLoginSms(callback, activity, dialogHost);
		}
	}
}
