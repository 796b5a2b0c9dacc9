/*
 * Turns the JSON array reply of a game-media request into RecommendMedia items, built by
 * RecommendMedia.fromJson. It parses only when the reply code is 0; any other code leaves the list
 * empty. The listener, when one was given, receives code, message and list.
 */
package com.mirovik.sdaccountkey.game.api;

import android.util.Log;

import com.mirovik.sdaccountkey.model.recommend.RecommendMedia;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MediaListHandler implements JsonArrayCallback {

    final GameApi api;

    final MediaListListener listener;

    MediaListHandler(GameApi api, MediaListListener listener) {
        this.api = api;
        this.listener = listener;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.mirovik.sdaccountkey.net.JsonArrayCallback#onResponse(int, java.lang.String,
     * org.json.JSONArray)
     */
    @Override
    public void onResponse(int code, String msg, JSONArray data) {
        List<Object> list = new ArrayList<Object>(0);
        // With any code other than 0, such as 1, data is never read and the listener gets an empty
        // list alongside the error code and message.
        if (code == 0) {
            try {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject json = data.optJSONObject(i);
                    RecommendMedia media = RecommendMedia.fromJson(json);
                    // The null check keeps null entries out of the list if fromJson returns null
                    // for an element.
                    if (media != null) {
                        list.add(media);
                    }
                }
            } catch (Exception e) {
            	
                // An exception mid-array, including a null data array, is logged; items parsed
                // before it stay in the list that is delivered.
                Log.e(GameApi.TAG, "parse json[" + data + "] exception: ", e);
            }
        }

        if (listener != null) {
            listener.onGameMedias(code, msg, list);
        }
    }
}
