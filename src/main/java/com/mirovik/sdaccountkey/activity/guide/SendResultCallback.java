/*
 * Turns the open-new-account reply into handler message 50 for NoAccountHandler, which then
 * decides what to show.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.os.Message;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * 检查绑定激活情况
 * 
 */
class SendResultCallback implements JsonObjectCallback {
	final TXZNoAccountActivity activity;

	SendResultCallback(TXZNoAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onResponse(int errCode, String message, JSONObject object) {
		final Message msg = activity.handler
				.obtainMessage(50);
		// A null JSON body is reported as ErrorCodes.JSON_PARSE_FAILED whatever errCode said, and
		// obj is left null.
		if (object != null) {
			msg.arg1 = errCode;
			msg.obj = message;
		} else {
			msg.arg1 = ErrorCodes.JSON_PARSE_FAILED;
		}
		// The loading dialog is hidden before posting, ahead of any error dialog or screen change
		// the handler makes.
		activity.hideProgressDialog();
		activity.handler.sendMessage(msg);
	}
}
