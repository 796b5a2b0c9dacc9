/*
 * Passes the add-game reply to the caller's ErrorCallback as only its code and message. The JSON
 * body is ignored, so the caller can tell success only from the code.
 */
package com.mirovik.sdaccountkey.net.consumeprotect;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class AddGameCallback implements JsonObjectCallback {
    final ErrorCallback callback;
    final ConsumeProtectApi owner;

    AddGameCallback(ConsumeProtectApi owner, ErrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONObject jsonObject) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
