/*
 * Reads the count field from a JSON object response and reports it to an ObjectCallback with the
 * return code and message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class UnreadCountHandler implements JsonObjectCallback {
    final LoginRecordApi api;
    final com.mirovik.sdaccountkey.net.ObjectCallback listener;

    UnreadCountHandler(LoginRecordApi api, com.mirovik.sdaccountkey.net.ObjectCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject response) {
        // The count stays 0 when count is missing or not an integer, or when response is null,
        // because the exception is caught.
        int count = 0;
        try {
            count = response.getInt("count");
        } catch (Exception e) {
            Log.e(LoginRecordApi.TAG, "parse json[" + response + "] exception: ", e);
        }
        if (listener != null) {
            listener.onResponse(returnCode, message, count);
        }
    }
}
