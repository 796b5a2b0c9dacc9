/*
 * Button of the prompt shown after getMobileLoginSms succeeds. It saves the flow's context in
 * SmsVerifyHelper's static pending fields. It then opens the system SMS composer addressed to
 * smsNumber with smsBody prefilled, under request code 1007.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 发短信界面
 *
 */
class SmsComposeClickListener implements android.view.View.OnClickListener {
	final MobileLoginSmsCallback outer;
	final String simNumber;
	final String smsNumber;
	final String smsBody;

	SmsComposeClickListener(MobileLoginSmsCallback outer, String simNumber, String smsNumber, String smsBody) {
		this.outer = outer;
		this.simNumber = simNumber;
		this.smsNumber = smsNumber;
		this.smsBody = smsBody;
	}

	@Override
	public void onClick(View v) {
		outer.dialogHost.hideDialogNow();
		// 保存状态，短信界面返回后继续处理
		SmsVerifyHelper.pendingNumber = simNumber;
		SmsVerifyHelper.pendingDialogHost = outer.dialogHost;
		SmsVerifyHelper.pendingCallback = outer.callback;
		SmsVerifyHelper.pendingActivity = outer.activity;
		
		// Example: an smsNumber of 10655 gives the URI smsto:10655, which ACTION_VIEW opens as a
		// message to that number.
		Uri uri = Uri.parse("smsto:" + smsNumber);
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.putExtra("sms_body", smsBody);
		
		// 返回结果由SmsVerifyHelper.handleActivityResult处理
		outer.activity.startActivityForResult(intent, 1007);
	}
}
