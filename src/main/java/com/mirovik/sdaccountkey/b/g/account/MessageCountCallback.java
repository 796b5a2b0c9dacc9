/*
 * Takes the Count field from a message-count reply and passes it, with the reply code and message,
 * to an ObjectCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONObject;

class MessageCountCallback implements JsonObjectCallback {

    final MessageApi api;
    final ObjectCallback callback;

    MessageCountCallback(MessageApi api, ObjectCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String s, JSONObject jsonObject) {
        int count = 0;
        try {
            // optInt gives 0 when Count is missing or not numeric; a null reply throws here, is
            // caught, and 0 is reported.
            count = jsonObject.optInt("Count");

        } catch (Exception e) {
            Log.e(MessageApi.TAG, "parse json[" + jsonObject + "] exception: ", e);
        }
        if (callback != null) {
            callback.onResponse(code, s, count);
        }
    }

}
