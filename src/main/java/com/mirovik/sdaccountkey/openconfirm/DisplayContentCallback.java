/*
 * Builds an AccountInfo from the reply to a display-content request and hands it to the
 * ObjectCallback with the status and message. The title and the agree and reject hints go into the
 * name, type and phone fields, and the session key goes into the account field. Each
 * displayContent entry becomes a KeyValue item.
 */
package com.mirovik.sdaccountkey.openconfirm;

import android.util.Log;

import com.mirovik.sdaccountkey.model.account.AccountInfo;
import com.mirovik.sdaccountkey.model.account.KeyValue;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class DisplayContentCallback implements JsonObjectCallback {
	final OpenConfirmRequest owner;
	final String sessionKey;
	final ObjectCallback callback;

	DisplayContentCallback(OpenConfirmRequest owner, String sessionKey,
			ObjectCallback callback) {
		this.owner = owner;
		this.sessionKey = sessionKey;
		this.callback = callback;
	}

	@Override
	public void onResponse(int errno, String msg, JSONObject json) {
		AccountInfo account = null;
		try {
			// Created before any parsing, so when json is null or a field is missing the callback
			// still gets a non-null AccountInfo holding whatever was set before the failure.
			account = new AccountInfo();
			account.setName(json.getString("displayTitle"));
			account.setType(json.getString("agreeHint"));
			account.setPhone(json.getString("rejectHint"));

			account.setAccount(sessionKey);
			// A missing or null displayContent leaves the item list untouched.
			if (!json.isNull("displayContent")) {
				JSONArray displayContentArray = json
						.getJSONArray("displayContent");
				for (int index = 0, size = displayContentArray.length(); index < size; index++) {
					JSONObject displayContentJson = displayContentArray
							.getJSONObject(index);
					KeyValue kv = new KeyValue();
					kv.setKey(displayContentJson.getString("item"));
					kv.setValue(displayContentJson.getString("content"));
					account.getItems().add(kv);
				}
			}
		} catch (Exception e) {
			Log.e(OpenConfirmRequest.TAG, "parse json[" + json
					+ "] exception: ", e);
		}
		if (callback != null) {
			callback.onResponse(errno, msg, account);
		}
	}
}
