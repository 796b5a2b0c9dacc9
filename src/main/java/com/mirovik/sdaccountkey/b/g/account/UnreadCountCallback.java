/*
 * Reads the lowercase count field of an unread-activity reply and passes it to a CountCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class UnreadCountCallback implements JsonObjectCallback {

    final GameActivityApi api;
    final CountCallback callback;

    UnreadCountCallback(GameActivityApi api, CountCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int i, String s, JSONObject jsonObject) {
        int count = 0;
        try {
            // getInt throws on a missing or non-numeric field, or on a null reply; the error is
            // logged and 0 is reported with the original code.
            count = jsonObject.getInt("count");
        } catch (Exception e) {
            Log.e(GameActivityApi.TAG, "parse json[" + jsonObject + "] exception: ", e);
        }
        if (callback != null) {
            callback.onResult(i, s, count);
        }
    }

}
