/*
 * Sends the reply to MessageApi.setMsgTypeFlag through handleTypeWhiteResponse, so the caller gets
 * the push and alert flags computed from the returned whitelist.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class MsgTypeSetCallback implements JsonObjectCallback {

    final MessageApi api;
    final TypeWhiteCallback callback;

    MsgTypeSetCallback(MessageApi api, TypeWhiteCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String s, JSONObject jsonObject) {
        api.handleTypeWhiteResponse(callback, code, s, jsonObject);
    }

}
