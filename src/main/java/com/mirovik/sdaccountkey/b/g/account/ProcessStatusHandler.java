/*
 * Ignores the JSON body of the process-status call and forwards only its return code and message
 * through ErrorCallback.onError, so success arrives there as code 0.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ProcessStatusHandler implements JsonObjectCallback {
    final LoginRecordApi api;
    final ErrorCallback listener;

    ProcessStatusHandler(LoginRecordApi api, ErrorCallback listener) {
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
