/*
 * Requests help content with a fixed key and site domain, handing the JSON reply to a
 * HelpResponseParser that forwards the parsed result to the caller's HelpCallback.
 */
package com.mirovik.sdaccountkey.help;

import android.content.Context;

import com.mirovik.sdaccountkey.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class HelpLoader extends ApiClient {
	static final String TAG = HelpLoader.class.getSimpleName();

	public HelpLoader(Context context) {
		super(context);
	}

	public void loadHelpData(HelpCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", "gapp_help");
		params.put("site_domain", "http://g.portal.example");
		super.getWithJsonCallback("http://spread.portal.example/get/data", params,
				new HelpResponseParser(this, callback));
	}
}
