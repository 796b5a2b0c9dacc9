/*
 * Receives the JSON object reply of a game-detail request and parses it with GameApi.parseHotGame.
 * It then passes the reply code, message and resulting model to the GameDetailListener when one
 * was given.
 */
package com.mirovik.sdaccountkey.game.api;

import android.util.Log;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class GameDetailHandler implements JsonObjectCallback {

    final GameApi api;

    final GameDetailListener listener;

    GameDetailHandler(GameApi api, GameDetailListener listener) {
        this.api = api;
        this.listener = listener;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.mirovik.sdaccountkey.net.JsonObjectCallback#onResponse(int, java.lang.String, org.json.JSONObject
     * )
     */
    @Override
    public void onResponse(int code, String msg, JSONObject data) {
        // info stays null only if parseHotGame itself throws; that method catches its own errors,
        // so even a null data object gives an empty model.
        RecommendInfo info = null;
        try {
            info = api.parseHotGame(data);
        } catch (Exception e) {
        	
            Log.e(GameApi.TAG, "parse json[" + data + "] exception: ", e);
        }
        if (listener != null) {
            // The model is delivered without checking code, so an error reply may still arrive
            // with a partly filled model.
            listener.onGameDetail(code, msg, info);
        }
    }
}
