/*
 * Unwraps the standard response envelope for array results. After transport success it reads
 * return_code and prefers ErrHint over return_message when ErrHint is non-empty. It then hands the
 * data array, or null, to the JsonArrayCallback. BaseApiClient.postWithListCallback wraps
 * listeners in it.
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

class DataArrayCallback implements JsonCallback {

	final BaseApiClient owner;
	final JsonArrayCallback callback;

	DataArrayCallback(BaseApiClient owner, JsonArrayCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject resultJson,
			AjaxStatus resp) {
		if (rtn != 0) {
			// A transport failure skips the envelope and forwards the transport code and message
			// with no array.
			callback.onResponse(rtn, msg, null);
		} else {
			try {
				int return_code = resultJson.getInt("return_code");
				String return_message = resultJson.optString("return_message");
				String err_hint = resultJson.optString("ErrHint");
				String err_msg = StringUtil.isEmpty(err_hint) ? return_message : err_hint;
				
				// A missing or null data field gives null even with return_code 0, so callers must
				// handle a null array.
				JSONArray dataArray = resultJson.isNull("data") ? null : resultJson
						.getJSONArray("data");

				callback.onResponse(return_code, err_msg, dataArray);
			} catch (Exception e) {
				// Any exception, including a missing return_code, replaces the server's result
				// with the JSON parse error code.
				Log.e(BaseApiClient.TAG, "parse json [" + resultJson + "] exception: ", e);
				callback.onResponse(ErrorCodes.JSON_PARSE_FAILED,
						(String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED),
						null);
			}
		}
	}

}
