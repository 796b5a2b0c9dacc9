/*
 * Ignores the JSON body. Only on status 0 with a listener present, it signals success to the
 * UserStringResultListener with null data; failures produce no callback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class EmptyDataCallback implements JsonObjectCallback {
    final UserApi owner;
    final UserStringResultListener listener;

    EmptyDataCallback(UserApi owner, UserStringResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject jsonObject) {
        if (statusCode == 0 && listener != null) {
            listener.onStringResult(statusCode, statusMessage, null);
        }
    }
}
