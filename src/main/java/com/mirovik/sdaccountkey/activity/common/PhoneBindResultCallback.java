/*
 * Handles the answer of SecurityRequest.checkHighSecurity. It closes the progress dialog opened by
 * verifyPhoneBinding. When allowed, it reports (true, true) to the caller at once. When not
 * allowed, it opens the high-security warning dialog, which leads into SMS verification.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;

import com.mirovik.sdaccountkey.activity.DialogController;
import com.mirovik.sdaccountkey.b.g.account.AllowCallback;

final class PhoneBindResultCallback implements AllowCallback {
	final DialogController dialogHost;
	final DialogActionCallback callbackX;
	final Activity activity;

	PhoneBindResultCallback(DialogController dialogHost, DialogActionCallback callback, Activity activity) {
		this.dialogHost = dialogHost;
		this.callbackX = callback;
		this.activity = activity;
	}

	@Override
	public void onAllowed(boolean allow) {
		dialogHost.hideProgressDialog();

		if (!allow) {
			// 不允许访问，显示警告窗口
			SmsVerifyHelper.showHighSecurityVerifyDialog(callbackX, activity, dialogHost);
			// The caller's callback is not called here; a button of the warning dialog reports the
			// outcome later.
			return;
		}

		// 允许访问，返回
		callbackX.onAction(true, true);
	}
}
