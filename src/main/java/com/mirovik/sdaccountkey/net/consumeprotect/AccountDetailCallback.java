package com.mirovik.sdaccountkey.net.consumeprotect;

import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONObject;

class AccountDetailCallback implements JsonObjectCallback {
    final ObjectCallback callback;
    final ConsumeProtectApi owner;

    AccountDetailCallback(ConsumeProtectApi owner, ObjectCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONObject jsonObject) {
        ConsumeProtectInfo info = owner.checkReturnCode(jsonObject);
        if (callback != null) {
            callback.onResponse(code, message, info);
        }
    }
}
