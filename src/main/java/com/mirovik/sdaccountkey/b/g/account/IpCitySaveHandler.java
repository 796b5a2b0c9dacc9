/*
 * Ignores the response body and passes only the return code and message to an ErrorCallback, so a
 * code of 0 also arrives through onError.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class IpCitySaveHandler implements JsonObjectCallback {
    final LoginCityProtectApi api;
    final ErrorCallback listener;

    IpCitySaveHandler(LoginCityProtectApi api, ErrorCallback listener) {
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
