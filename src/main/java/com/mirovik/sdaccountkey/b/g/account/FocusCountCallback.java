/*
 * Reads focus_count from a game-focus response for a StringResultListener. A nonzero code reports
 * an empty string with the original code and message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class FocusCountCallback implements JsonObjectCallback {

	final StringResultListener listener;
	final String tag;
	final GameFocusApi owner;	

	FocusCountCallback(GameFocusApi owner, String tag, StringResultListener listener) {
		this.owner = owner;
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject jsonObject) {
		Log.d(tag, "jsonObject　rtn:" + jsonObject);
		String focusCount = "";
		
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
			focusCount = jsonObject.getString("focus_count");
		} catch (Exception e) {
			// Unlike ActivityFocusCallback, a missing field or null object keeps rtn and msg here,
			// so the listener sees code 0 with an empty count.
			Log.e(GameFocusApi.TAG, "parse json[" + jsonObject + "] exception: ", e);
		}

		if (listener != null)
		{
			listener.onResult(rtn, msg, focusCount);
		}
	}

}
