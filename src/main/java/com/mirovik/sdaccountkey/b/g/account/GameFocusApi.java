/*
 * Sends focus-count queries for a game or an activity through postWithObjectCallback, each with
 * the same fixed login flag, os and version values. Each method builds a fresh parameter map and a
 * tag naming itself for the callback's logs. Game queries are parsed by FocusCountCallback and
 * activity queries by ActivityFocusCallback, and the two treat parse failures differently.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.quararex.whq.android.util.CallerInfo;
import com.quararex.whq.android.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GameFocusApi extends BaseApiClient {

	static final String TAG = GameFocusApi.class.getSimpleName();
	
	public GameFocusApi(Context context) {
		super(context);
	}
	
	public void requestGameFocus(String gameId, String gameType, StringResultListener listener) {
		// The tag is this class's TAG, then ::, then the method name that CallerInfo reports; the
		// callback uses it for its log lines.
		String tag = TAG + "::" + CallerInfo.currentMethodName();
		
		Map params = new HashMap();
		// An empty id omits the key rather than sending an empty value.
		if (!StringUtil.isEmpty(gameId)) {
			params.put("gameid", gameId);
		}
		params.put("number", "1");
		params.put("method", gameType);
		params.put("os", "1");
		params.put("v", "2.0");
		
		super.postWithObjectCallback("https://api.games.example/game/gameFocus", 962, params, 
				new FocusCountCallback(this, tag, listener));
		
	}
	
	public void requestActivityFocus(String activityid, String activityType, StringResultListener listener) {
		String tag = TAG + "::" + CallerInfo.currentMethodName();
		
		Map params = new HashMap();
		if (!StringUtil.isEmpty(activityid)) {
			// The activity id goes under activity_id rather than gameid, and is likewise left out
			// when empty.
			params.put("activity_id", activityid);
		}
		params.put("number", "1");
		params.put("method", activityType);
		params.put("os", "1");
		params.put("v", "2.0");
		
		super.postWithObjectCallback("https://api.games.example/game/actFocus", 962, params, 
				new ActivityFocusCallback(this, tag, listener));
	}

}
