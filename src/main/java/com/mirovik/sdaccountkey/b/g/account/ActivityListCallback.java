/*
 * Parses a JSON array reply into GameEventInfo activities through GameActivityApi.parseActivity
 * and passes the list, reply code and message to a ListCallback, logging the raw array under a tag
 * chosen by the caller.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonArrayCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ActivityListCallback implements JsonArrayCallback{

    final GameActivityApi api;
    /**
     * Log tag for the raw reply; GameActivityApi.getActList passes its own method name here.
     */
    final String tag;
    final ListCallback callback;

    ActivityListCallback(GameActivityApi api, String tag, ListCallback callback) {
        this.api = api;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONArray jsonArray) {
        Log.d(tag, "jsonObject　rtn:" + jsonArray);
        List<Object> objects = new ArrayList<Object>(0);
        // A null array throws on length() inside this try and is caught below, so the caller gets
        // an empty list; parseActivity handles its own errors, so every other entry adds one
        // object, even if only partly filled.
        try {
            for (int index = 0; index < jsonArray.length(); index ++) {
                JSONObject object = jsonArray.optJSONObject(index);
                objects.add(GameActivityApi.parseActivity(object));
            }
        } catch (Exception e) {
            Log.e(GameActivityApi.TAG, "parse json[" + jsonArray + "] exception: ", e);
        }
        if (callback != null) {
            callback.onResult(returnCode, message, objects);
        }
    }

}
