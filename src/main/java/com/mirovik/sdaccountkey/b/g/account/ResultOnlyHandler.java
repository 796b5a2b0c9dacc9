/*
 * Ignores the response body and forwards only the return code and message to
 * ErrorCallback.onError, so a successful call is reported there with code 0.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ResultOnlyHandler implements JsonObjectCallback {
    final LoginCityProtectApi api;
    final ErrorCallback listener;

    ResultOnlyHandler(LoginCityProtectApi api, ErrorCallback listener) {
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
