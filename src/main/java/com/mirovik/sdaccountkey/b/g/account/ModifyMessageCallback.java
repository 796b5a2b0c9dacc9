/*
 * Passes the reply to MessageApi.modifyMessage unchanged to the caller's JsonObjectCallback, and
 * does nothing when no callback was given.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ModifyMessageCallback implements JsonObjectCallback {

    final MessageApi api;
    final JsonObjectCallback callback;

    ModifyMessageCallback(MessageApi api, JsonObjectCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int returnCode, String s, JSONObject jsonObject) {
        if (callback != null) {
            callback.onResponse(returnCode, s, jsonObject);
        }
    }

}
