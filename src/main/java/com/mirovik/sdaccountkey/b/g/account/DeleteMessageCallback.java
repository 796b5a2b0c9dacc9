/*
 * Forwards the reply to a delete-messages request to an ErrorCallback and drops the JSON body.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class DeleteMessageCallback implements JsonObjectCallback {

    final MessageApi api;
    final ErrorCallback callback;

    DeleteMessageCallback(MessageApi api, ErrorCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject jsonObject) {
        // Every reply goes through onError, including a successful one, so the receiver must check
        // returnCode itself.
        if (callback != null) {
            callback.onError(returnCode, message);
        }
    }

}
