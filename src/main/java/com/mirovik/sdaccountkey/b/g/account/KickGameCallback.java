/*
 * Forwards the unwrapped return code and message to a ResultListener and ignores the data object.
 * The call is skipped when no listener is set.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

final class KickGameCallback implements JsonObjectCallback {

	final ResultListener listener;

	KickGameCallback(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject resultJson) {
    	if (listener != null)  {
    		listener.onResult(rtn, msg);
    	}
	}

}
