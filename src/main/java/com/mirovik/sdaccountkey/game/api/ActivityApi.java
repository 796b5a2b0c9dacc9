/*
 * Builds the parameter map for an activity-list request and posts it through the inherited
 * BaseApiClient object-callback call. An ActivityResponseHandler is created for each request; it
 * turns the JSON reply into GamePackModel items and passes them to the caller's
 * ActivityListListener.
 */
package com.mirovik.sdaccountkey.game.api;

import android.content.Context;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Api implement of activity http call
 */
public class ActivityApi extends BaseApiClient {
    /**
     * Log tag that ActivityResponseHandler also uses when it logs a parse failure.
     */
    static final String TAG = ActivityApi.class.getSimpleName();

    public ActivityApi(Context context) {
        super(context);
    }

    /**
     * Fetch game's activities from server.
     * 
     * @param gameId
     *            game id
     * @param listener
     *            callback interface
     */
    public void fetchActivityList(String gameId, final ActivityListListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("evn_code", "ghome");
        // The gameid key is added only when the id is not blank, while evn_code and v are sent on
        // every request.
        if (!GameDateFormatter.isBlank(gameId)) {
            params.put("gameid", gameId);
        }
        params.put("v", "2.0");

        super.postWithObjectCallback("http://api.games.example/getActList", 962, params,
                new ActivityResponseHandler(this, listener));
    }
}
