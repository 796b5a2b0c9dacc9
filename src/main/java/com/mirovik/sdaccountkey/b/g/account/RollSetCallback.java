/*
 * Sends the reply to MessageApi.setRollSetting through handleTypeWhiteResponse, which caches the
 * whitelist again and reports the push and alert flags.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class RollSetCallback implements JsonObjectCallback {

    final MessageApi api;
    final TypeWhiteCallback callback;

    RollSetCallback(MessageApi api, TypeWhiteCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String s, JSONObject jsonObject) {
        api.handleTypeWhiteResponse(callback, code, s, jsonObject);
    }

}
