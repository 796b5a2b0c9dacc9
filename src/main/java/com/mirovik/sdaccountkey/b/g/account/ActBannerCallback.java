/*
 * Turns a JSON array reply into a list of GameEventInfo banners through
 * GameActivityApi.checkReturnCode and hands that list, with the reply code and message, to a
 * ListCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ActBannerCallback implements JsonArrayCallback {

    final GameActivityApi api;
    final ListCallback callback;

    ActBannerCallback(GameActivityApi api, ListCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int i, String s, JSONArray jsonArray) {
        List<Object> objects = new ArrayList<Object>(0);
        // A null or empty array skips parsing, but the caller is still notified, with an empty
        // list.
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int index = 0; index < jsonArray.length(); index ++) {
                    JSONObject object = jsonArray.optJSONObject(index);
                    objects.add(GameActivityApi.checkReturnCode(object));
                }
            } catch (Exception e) {
                // An entry that is not a JSON object comes back null from optJSONObject and makes
                // checkReturnCode throw, which ends the loop here; items parsed before it stay in
                // the list.
                Log.e(GameActivityApi.TAG, "parse json[" + jsonArray + "] exception: ", e);
            }
        }
        if (callback != null)
            callback.onResult(i, s, objects);
    }

}
