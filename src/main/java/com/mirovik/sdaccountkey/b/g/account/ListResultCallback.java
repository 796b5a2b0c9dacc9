/*
 * Converts a card array into a list of BankCardInfo objects for an ObjectListListener. A nonzero
 * code delivers an empty list with the original code and message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.model.BankCardInfo;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

class ListResultCallback implements JsonArrayCallback {

	final BankCardClient owner;
	final String tag;
	final ObjectListListener listener;

	ListResultCallback(BankCardClient owner, String tag, ObjectListListener listener) {
		this.owner = owner;
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONArray jsonArray) {
		Log.d(tag, "jsonObject　rtn:" + jsonArray);
		// Created before the try so the catch can deliver whatever elements were parsed before a
		// failure.
		List list = new ArrayList(0);
		try {
			if (rtn != 0)
			{
				Log.w(tag, "return_code :" + rtn);
				if (listener != null)
				{
					listener.onResult(rtn, msg, list);
				}
				return;
			}

			// A null array with code 0 throws here, and the catch then reports code 0 with an
			// empty list.
			for (int i = 0; i < jsonArray.length(); i++) {
				// optJSONObject gives null for a non-object element, and that null is passed to
				// BankCardInfo.parse unchanged.
				list.add(BankCardInfo.parse(jsonArray.optJSONObject(i)));
			}

			if (listener != null)
			{
				listener.onResult(rtn, msg, list);
			}
		} catch (Exception e) {
			Log.e(BankCardClient.TAG, "parse json[" + jsonArray + "] exception: ", e);

			if (listener != null)
			{
				listener.onResult(rtn, msg, list);
			}
		}
	}

}
