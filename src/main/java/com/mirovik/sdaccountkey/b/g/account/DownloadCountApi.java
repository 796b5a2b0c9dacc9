/*
 * Builds a download-count query for one game and sends it through postWithObjectCallback with a
 * fixed login flag. DownloadCountCallback then extracts the count.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.quararex.whq.android.util.CallerInfo;
import com.quararex.whq.android.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class DownloadCountApi extends BaseApiClient {

	static final String TAG = DownloadCountApi.class.getSimpleName();
	private String osType = "1";
	
	public DownloadCountApi(Context context) {
		super(context);
	}
	
	/**
	 * 请求下载量
	 * @param gameId
	 * @param gameType
	 * @param listener
	 */
	public void requestDownloadCount(String gameId, String gameType, CountListener listener) {
		String tag = TAG + "::" + CallerInfo.currentMethodName();
		Map params = new HashMap();
		// An empty or null game id leaves gameid out of the request entirely.
		if (!StringUtil.isEmpty(gameId)) {
			params.put("gameid", gameId);
		}
		params.put("number", "1");
		// gameType is stored as given under method, including when it is null.
		params.put("method", gameType);
		// osType starts as "1", and nothing in this class changes it.
		params.put("os", osType);
		params.put("v", "2.0");
		super.postWithObjectCallback("https://api.games.example/game/downloadCount", 962, params, 
				new DownloadCountCallback(this, tag, listener));
	}

}
