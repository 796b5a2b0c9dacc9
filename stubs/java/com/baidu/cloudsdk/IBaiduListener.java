// Stand-in for the Baidu social share SDK's IBaiduListener: the outcome callbacks of sharing and authorization.
package com.baidu.cloudsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaiduListener {
	void onCancel();

	void onComplete();

	void onComplete(JSONArray array);

	void onComplete(JSONObject object);

	void onError(BaiduException exception);
}
