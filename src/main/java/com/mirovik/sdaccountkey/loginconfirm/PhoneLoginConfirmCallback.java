/*
 * Reports the push-login confirm reply to an ErrorCallback as just its status code and message,
 * discarding the JSON body; nothing happens when no callback was given. confirmLogin uses it.
 */
package com.mirovik.sdaccountkey.loginconfirm;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class PhoneLoginConfirmCallback implements JsonObjectCallback {
	final LoginConfirmRequest owner;
	final ErrorCallback callback;

	PhoneLoginConfirmCallback(LoginConfirmRequest owner, ErrorCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(int errno, String msg, JSONObject json) {
		if (callback != null) {
			callback.onError(errno, msg);
		}
	}

}
