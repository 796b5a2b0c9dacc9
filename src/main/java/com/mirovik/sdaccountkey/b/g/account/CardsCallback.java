/*
 * Unwraps a card-list reply for a JsonArrayCallback. On transport success it reads return_code and
 * uses ErrHint over return_message when ErrHint is non-empty, then passes the Cards array or null.
 * A transport failure passes the original code and message with null. A missing return_code yields
 * the JSON parse error code.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.quararex.whq.android.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class CardsCallback implements JsonCallback {

	final BankCardClient owner;
	final JsonArrayCallback callback;

	CardsCallback(BankCardClient owner, JsonArrayCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject resultJson,
			AjaxStatus response) {
		// The callback is invoked without a null check, so it must be set.
		if (rtn != 0) {
			callback.onResponse(rtn, msg, null);
		} else {
			try {
				int return_code = resultJson.getInt("return_code");
				String return_message = resultJson.optString("return_message");
				String err_hint = resultJson.optString("ErrHint");
				// Example: ErrHint "x" with return_message "y" gives "x". An absent ErrHint gives
				// optString's empty string and falls back to "y".
				String err_msg = StringUtil.isEmpty(err_hint) ? return_message : err_hint;
				
				// A missing or JSON-null Cards field gives null rather than an empty array; a
				// non-array value throws into the catch.
				JSONArray dataArray = resultJson.isNull("Cards") ? null : resultJson
						.getJSONArray("Cards");

				callback.onResponse(return_code, err_msg, dataArray);
			} catch (Exception e) {
				Log.e(BankCardClient.TAG, "parse json [" + resultJson + "] exception: ", e);
				callback.onResponse(ErrorCodes.JSON_PARSE_FAILED,
						(String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED),
						null);
			}
		}
	}

}
