/*
 * Turns a JSON object response into a PageCache using the owning LoginCityProtectApi's parser. It
 * then forwards the original return code and message, with that cache, to the listener.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.model.cache.PageCache;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONObject;

class AccountDetailCallback implements JsonObjectCallback {

	final LoginCityProtectApi owner;

	final ObjectCallback listener;

	AccountDetailCallback(LoginCityProtectApi owner, ObjectCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject resultJson) {
		// checkReturnCode returns null for a null object, which is what DataObjectCallback passes
		// after a transport error or when data is absent. In those cases the listener receives a
		// null cache.
		PageCache cache = owner.checkReturnCode(resultJson);
		if (listener != null) {
			listener.onResponse(rtn, msg, cache);
		}
	}

}
