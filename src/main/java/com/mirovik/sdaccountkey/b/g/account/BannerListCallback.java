/*
 * Builds the result list for GameActivityApi.getBannerList: each array entry goes through
 * GameActivityApi.checkReturnCode, and the list goes to a ListCallback with the reply code and
 * message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonArrayCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerListCallback implements JsonArrayCallback {

    final GameActivityApi api;
    final ListCallback callback;

    BannerListCallback(GameActivityApi api, ListCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int i, String s, JSONArray jsonArray) {
        List<Object> objects = new ArrayList<Object>(0);
        // A null or empty array leaves the list empty, but the callback still runs.
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int index = 0; index < jsonArray.length(); index ++) {
                    JSONObject object = jsonArray.optJSONObject(index);
                    objects.add(GameActivityApi.checkReturnCode(object));
                }
            } catch (Exception e) {
                // A failure on any entry stops the loop; the entries already parsed are still
                // delivered.
                Log.e(GameActivityApi.TAG, "parse json[" + jsonArray + "] exception: ", e);
            }
        }
        if (callback != null)
            callback.onResult(i, s, objects);
    }

}
