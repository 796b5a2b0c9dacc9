/*
 * Reports the result of the list-setting call by passing only its return code and message to
 * ErrorCallback.onError, whatever the code is; the JSON body is not read.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class LoginCityListSetHandler implements JsonObjectCallback {
    final LoginCityProtectApi api;
    final ErrorCallback listener;

    LoginCityListSetHandler(LoginCityProtectApi api, ErrorCallback listener) {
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
