/*
 * Relays the mobileAutoLogin result by broadcasting the requester's action with returnCode,
 * returnMsg, ticket and the stored phone number passed through MaskUtil.mask.
 * GetPhoneTicketReceiver's no-token reply uses the same four extras.
 */
package com.mirovik.sdaccountkey.receiver;

import android.content.Context;
import android.content.Intent;

import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.util.text.MaskUtil;
import com.quararex.woa.android.callback.AutoLoginCallBack;

class PhoneTicketCallback implements AutoLoginCallBack {
	final GetPhoneTicketReceiver receiver;
	final String action;
	final Context context;

	PhoneTicketCallback(GetPhoneTicketReceiver receiver, String action, Context context) {
		this.receiver = receiver;
		this.action = action;
		this.context = context;
	}
	
	@Override
	public void callBack(int returnCode, String returnMsg, String ticket) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra("returnCode", returnCode);
		intent.putExtra("returnMsg", returnMsg);
		intent.putExtra("ticket", ticket);
		intent.putExtra("phoneNum", MaskUtil.mask(LoginManager.getStoredPhoneNumber()));
		context.sendBroadcast(intent);
	}

}
