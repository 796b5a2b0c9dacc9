/*
 * Ignores the response body of the add call and forwards only its return code and message through
 * ErrorCallback.onError, including a code of 0.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class LoginCityAddHandler implements JsonObjectCallback {
    final LoginCityProtectApi api;
    final ErrorCallback listener;

    LoginCityAddHandler(LoginCityProtectApi api, ErrorCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject response) {
        if (listener != null) {
            listener.onError(returnCode, message);
        }
    }
}
