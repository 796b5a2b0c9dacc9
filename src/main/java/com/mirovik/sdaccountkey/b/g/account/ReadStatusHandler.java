/*
 * Passes the mark-as-read result to an ErrorCallback as just the return code and message. onError
 * is called for every code, and the body is never read.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ReadStatusHandler implements JsonObjectCallback {
    final LoginRecordApi api;
    final ErrorCallback listener;

    ReadStatusHandler(LoginRecordApi api, ErrorCallback listener) {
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
