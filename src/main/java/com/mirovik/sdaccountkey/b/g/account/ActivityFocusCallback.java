/*
 * Extracts the focus_count string from an activity-focus response and passes it to a
 * StringResultListener. A nonzero code gives an empty string with the original code and message. A
 * missing field or a null object gives the JSON parse error code with an empty string.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ActivityFocusCallback implements JsonObjectCallback {

	final StringResultListener listener;
	final String tag;
	final GameFocusApi owner;	

	ActivityFocusCallback(GameFocusApi owner, String tag, StringResultListener listener) {
		this.owner = owner;
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject jsonObject) {
		Log.d(tag, "jsonObject　rtn:" + jsonObject);

		try {
			if (rtn != 0)
			{
				Log.w(tag, "return_code :" + rtn);
				if (listener != null)
				{
					listener.onResult(rtn, msg, "");
				}
				return;
			}
			// Throws when jsonObject is null or lacks the key, and the catch then reports the
			// parse error code in place of 0.
			String focusCount = jsonObject.getString("focus_count");

			if (listener != null)
			{
				listener.onResult(rtn, msg, focusCount);
			}
		} catch (Exception e) {
			Log.e(GameFocusApi.TAG, "parse json[" + jsonObject + "] exception: ", e);
			if (listener != null)
			{
				listener.onResult(ErrorCodes.JSON_PARSE_FAILED,
						(String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), "");
			}
		}
	}

}
