/*
 * Routes the reply to MessageApi.getMessageSetting into MessageApi.handleTypeWhiteResponse, which
 * parses and caches the whitelist and then notifies the TypeWhiteCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class MessageSettingCallback implements JsonObjectCallback{

    final MessageApi api;
    final TypeWhiteCallback callback;

    MessageSettingCallback(MessageApi api, TypeWhiteCallback callback){
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject jsonObject){
        api.handleTypeWhiteResponse(callback, returnCode, message, jsonObject);
    }

}
