/*
 * Passes the reset-gesture reply to the caller's ErrorCallback as only its code and message.
 * Unlike the SMS and security-password callbacks, it leaves both state tokens as they are.
 */
package com.mirovik.sdaccountkey.net.gesture;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ResetGestureCallback implements JsonObjectCallback {
    final ErrorCallback callback;
    final SmsGestureApi owner;

    ResetGestureCallback(SmsGestureApi owner, ErrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONObject jsonObj) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
