/*
 * Click handler that starts the phone-binding check through SmsVerifyHelper, passing the activity
 * in two roles. The result goes to PermissionResultCallback, which may show the account chooser.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

import com.mirovik.sdaccountkey.activity.common.SmsVerifyHelper;

/**
 * 点击后进行校验，通过后显示账号选择
 * 
 */
class ExistAccountPermissionClickListener implements View.OnClickListener {
	final TXZExistAccountActivity activity;

	ExistAccountPermissionClickListener(TXZExistAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		SmsVerifyHelper.verifyPhoneBinding(new PermissionResultCallback(this),
				activity, activity);
	}
}
