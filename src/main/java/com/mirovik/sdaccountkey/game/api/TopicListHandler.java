/*
 * Turns the JSON array reply of a topic-info request into RecommendBundle items, calling
 * GameApi.checkReturnCode on each element. The list goes to the ListCallback when one was given,
 * together with the reply code and message.
 */
package com.mirovik.sdaccountkey.game.api;

import android.util.Log;

import com.mirovik.sdaccountkey.model.recommend.RecommendBundle;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TopicListHandler implements JsonArrayCallback {

    final GameApi api;

    final ListCallback listener;

    TopicListHandler(GameApi api, ListCallback listener) {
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
        // The list starts empty; when data is null, data.length() throws, the catch logs it, and
        // the listener receives that empty list.
        List<Object> list = new ArrayList<Object>(0);
        try {
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject yields null for a non-object element; checkReturnCode catches the
                // resulting failure and returns a bundle with no fields set, which is still added.
                JSONObject json = data.optJSONObject(i);
                RecommendBundle bundle = api.checkReturnCode(json);
                if (bundle != null) {
                    list.add(bundle);
                }
            }
        } catch (Exception e) {
        	
            Log.e(GameApi.TAG, "parse json[" + data + "] exception: ", e);
        }

        if (listener != null) {
            // Bundles are delivered regardless of code, and a bundle's items may be null when its
            // topic_list was missing or null.
            listener.onResponse(code, msg, list);
        }
    }

}
