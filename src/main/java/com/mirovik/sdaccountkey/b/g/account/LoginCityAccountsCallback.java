/*
 * Turns the account array from the login-city list request into PageCache entries using the
 * owner's checkReturnCode. The list is delivered with the original code and message. A nonzero
 * code or a null array gives the listener an empty list.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.model.cache.PageCache;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginCityAccountsCallback implements JsonArrayCallback {

	final ListCallback listener;

	final LoginCityProtectApi owner;

	LoginCityAccountsCallback(LoginCityProtectApi owner, ListCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONArray resultJson) {
		List accountList = new ArrayList(0);
		if (rtn == 0) {
			try {
				int size = resultJson.length();
				for (int i = 0; i < size; i++) {
					JSONObject jsonObject = resultJson.optJSONObject(i);
					// optJSONObject returns null for a non-object element, checkReturnCode maps
					// that to null, and the element is skipped instead of failing the list.
					PageCache cache = owner.checkReturnCode(jsonObject);
					if (cache != null) {
						accountList.add(cache);
					}
				}
				
			} catch (Exception e) {
				// A failure keeps rtn, so code 0 can arrive with a partial or empty list.
				Log.e(LoginCityProtectApi.TAG, "parse json[" + resultJson + "] exception: ", e);
			}
		}
		if (listener != null) {
			listener.onResponse(rtn, msg, accountList);
		}
	}

}
