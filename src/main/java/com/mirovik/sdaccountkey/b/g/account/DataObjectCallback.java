/*
 * Unwraps the standard response envelope for object results; BaseApiClient.postWithObjectCallback
 * wraps listeners in it. It reads return_code, chooses an error message and extracts the data
 * object when present. It then makes a single callback with all three, whether parsing succeeded
 * or not.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.StringUtil;

import org.json.JSONObject;

class DataObjectCallback implements JsonCallback {

	final BaseApiClient owner;
	final JsonObjectCallback callback;

	DataObjectCallback(BaseApiClient owner, JsonObjectCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject resultJson, AjaxStatus resp) {
		if (rtn != 0) {
			callback.onResponse(rtn, msg, null);
		} else {
			// Declared outside the try, so a data object parsed before a later failure is still
			// passed on with the parse error code.
			JSONObject data = null;
			int return_code;
			String err_msg;
			try {
				return_code = resultJson.getInt("return_code");
				String return_message = resultJson.optString("return_message");
				err_msg = resultJson.optString("ErrHint");
				if (StringUtil.isEmpty(err_msg)) {
					err_msg = return_message;
				}
				
				if (!resultJson.isNull("data")) {
					data = resultJson.getJSONObject("data");
					// ErrHint inside data is used only when the call failed and neither top-level
					// message is set. For example, return_code 5 with empty messages and data
					// holding ErrHint "z" reports "z".
					if (return_code != 0 
							&& StringUtil.isEmpty(err_msg)
							&& data.has("ErrHint")) {
						err_msg = data.getString("ErrHint");
					}
				}
			} catch (Exception e) {
				Log.e(BaseApiClient.TAG, "parse json [" + resultJson + "] exception: ", e);
				// Both values are assigned here so the single callback after the try has them
				// defined on the failure path too.
				return_code = ErrorCodes.JSON_PARSE_FAILED;
				err_msg = (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED);
			}
			callback.onResponse(return_code, err_msg, data);
		}
	}

}
