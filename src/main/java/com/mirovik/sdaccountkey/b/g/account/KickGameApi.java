/*
 * Asks the key service to take offline the account currently online in a game. It sends the
 * service, area and account ids with a fixed login flag, and KickGameCallback reports only the
 * code and message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class KickGameApi {
	
	/**
	 * 踢某个游戏当前在线帐号下线
	 * @param context
	 * @param listener
	 * @param gameId
	 * @param gameArea
	 * @param sndaId
	 */
	public static void kickGame(Context context, ResultListener listener, String gameId, String gameArea, String sndaId) {
		// A null context sends nothing, and the listener is not called.
		if (context != null) {
			Map params = new HashMap(0);
			params.put("ServiceID", gameId);
			params.put("AreaID", gameArea);
			params.put("sndaid", sndaId);
			// A new BaseApiClient is built for each call.
			BaseApiClient baseApi = new BaseApiClient(context);
			baseApi.postWithObjectCallback("https://keyservice.example/fk/yaoshi/miscserver/kick_game", 945, params, new KickGameCallback(listener));
		}
	}

}
