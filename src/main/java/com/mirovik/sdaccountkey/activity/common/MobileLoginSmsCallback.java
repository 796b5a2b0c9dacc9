/*
 * Receives the result of OpenAPI.getMobileLoginSms, which SmsMoVerifyCallback requests after
 * automatic verification fails. On code 0 it shows a prompt with LoginManager's encoded phone
 * number. That prompt's button opens the SMS composer with the returned recipient and text. Any
 * other code shows a failure hint whose button cancels the flow through RetryClickListener. Both
 * listeners read this object's fields.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;

import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.DialogController;
import com.quararex.woa.android.callback.GetMobileLoginSmsCallBack;

final class MobileLoginSmsCallback implements GetMobileLoginSmsCallBack {
	final DialogController dialogHost;
	final DialogActionCallback callback;
	final Activity activity;

	MobileLoginSmsCallback(DialogController dialogHost, DialogActionCallback callback, Activity activity) {
		this.dialogHost = dialogHost;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void callBack(int resultCode, String resultMsg, String simCardNum,
                         String smsContent, String moNumber) {
		// Hiding first clears the loading dialog left up by SmsMoVerifyCallback's failure branch,
		// in both outcomes below.
		dialogHost.hideDialogNow();
			
		if (resultCode == 0) {
			StringBuilder messageBuilder = new StringBuilder();
			messageBuilder.append("请使用 ");
			messageBuilder.append(LoginManager.getEncodedPhoneNumber());
			messageBuilder.append(" 发送验证短信。\n");
	        messageBuilder.append("验证成功后您将可以使用极管家全部功能，请在发送验证短信后返回极管家完成后续步骤。");
	        String message = messageBuilder.toString();
	        
			// Argument order matters: simCardNum, moNumber and smsContent become
			// SmsComposeClickListener's simNumber, smsNumber and smsBody. moNumber is the smsto:
			// recipient.
			dialogHost.showOneBtnDialog("提示", message, new SmsComposeClickListener(this, simCardNum, moNumber, smsContent));
		} else {
			StringBuilder contentDescription = new StringBuilder();
			contentDescription.append("手机号验证不成功，可能由于以下情况导致----\r\n");
			contentDescription.append("1.手机没有sim卡\r\n");
			contentDescription.append("2.网络有问题\r\n");
			dialogHost.showOneBtnDialog("提示", contentDescription.toString(),  new RetryClickListener(this));
		}
	}
}
