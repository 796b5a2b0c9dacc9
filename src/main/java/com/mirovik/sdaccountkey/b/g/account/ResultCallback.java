/*
 * Ignores the JSON body and passes the status code and message to an ErrorCallback on every
 * response, successful or not.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ResultCallback implements JsonObjectCallback {
    final AccountApiClient owner;
    final ErrorCallback listener;

    ResultCallback(AccountApiClient owner, ErrorCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject jsonObject) {
        if (listener != null) {
            listener.onError(statusCode, statusMessage);
        }
    }
}
