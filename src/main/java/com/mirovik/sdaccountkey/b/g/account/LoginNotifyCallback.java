/*
 * Passes the status code and message to an ErrorCallback on every response, including success, and
 * ignores the JSON body.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class LoginNotifyCallback implements JsonObjectCallback {
    final LoginNotifySetter owner;
    final ErrorCallback listener;

    LoginNotifyCallback(LoginNotifySetter owner, ErrorCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject jsonObject) {
        if(listener != null){
            listener.onError(statusCode, statusMessage);
        }
    }
}
