/*
 * Turns the help-data JSON reply into a map of help models and passes it to the HelpCallback,
 * together with the reply's own status code and message. Each data entry that has an element
 * object yields models for the element keys "1", "2" and "3", stored under map keys 1 to 3.
 * Parsing stops at the first failure, and whatever was already added is still delivered.
 */
package com.mirovik.sdaccountkey.help;

import android.util.Log;

import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpContent;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpModel;
import com.mirovik.sdaccountkey.net.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class HelpResponseParser implements JsonCallback {
	final HelpLoader owner;
	final HelpCallback callback;

	HelpResponseParser(HelpLoader owner, HelpCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(int errno, String msg, JSONObject json,
			com.androidquery.callback.AjaxStatus request) {
		Map<Integer, LoginHelpModel> purchaseInfoList = new HashMap<Integer, LoginHelpModel>();
		try {
			// The errno and msg arguments are replaced by the reply's fields; if json is null this
			// line throws, the catch logs it, and the original arguments reach the callback.
			errno = json.optInt("errno");
			msg = json.optString("msg");
			JSONArray jsonAry = json.optJSONArray("data");
			int jsonAryLength = jsonAry.length();
			for (int i = 0; i < jsonAryLength; i++) {
				JSONObject dataJson = jsonAry.optJSONObject(i);
				if (!dataJson.isNull("element")) {
					JSONObject elementJson = dataJson.optJSONObject("element");
					// Models are keyed by j, not i, so a later data entry with an element replaces
					// the models of an earlier one.
					for (int j = 1; j <= 3; j++) {
						LoginHelpModel ph = new LoginHelpModel();
						JSONObject json1 = elementJson.optJSONObject(j + "");
						ph.setElementId(json1.getString("element_id"));
						ph.setElementType(json1.getString("element_type"));
						ph.setUpTime(json1.getString("up_time"));
						ph.setFlag(json1.getString("flag"));
						ph.setElementFrom(json1.getString("element_from"));
						JSONObject contentJson = json1
								.optJSONObject("element_content");
						LoginHelpContent content = new LoginHelpContent();
						content.setTitle(contentJson.getString("title"));
						content.setText(contentJson.getString("text"));
						content.setUrl(contentJson.getString("url"));
						content.setAccountType(contentJson
								.getString("account_type"));
						ph.setContent(content);
						if (ph != null) {
							purchaseInfoList.put(j, ph);
						} else {
							purchaseInfoList.put(i, null);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e(HelpLoader.TAG, "parse json[" + json + "] exception: ", e);
		}
		// Runs after the catch, so the callback gets a result even when parsing failed part way.
		if (callback != null) {
			callback.onHelpLoaded(errno, msg, purchaseInfoList);
		}
	}
}
