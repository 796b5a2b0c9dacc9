/*
 * Passes the open-confirm reply's status code and message to the given ErrorCallback and drops the
 * JSON body; a null callback means the reply is ignored.
 */
package com.mirovik.sdaccountkey.openconfirm;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ConfirmCallback implements JsonObjectCallback {
	final OpenConfirmRequest owner;
	final ErrorCallback callback;

	ConfirmCallback(OpenConfirmRequest owner, ErrorCallback callback) {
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
