/*
 * Holds one request while the login chain runs. On result code 0 it sends the request with the
 * fresh shared cookies. Any other code goes to the request's callback with a null result and
 * status, so that callback must accept nulls.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import java.util.Map;

class RetryLoginCallback implements ErrorCallback {
	final AskApiClient owner;
	final String url;
	final Map params;
    final RawCallback cb;

	RetryLoginCallback(AskApiClient api, String url, Map map,
			RawCallback rawCallback) {
		owner = api;
		this.url = url;
		params = map;
        cb = rawCallback;
	}

	@Override
	public void onError(int code, String message) {
		if (code == 0) owner.sendCookieRequest(url, params, cb);
		else cb.onResponse(code, message, null, null);
	}

}
