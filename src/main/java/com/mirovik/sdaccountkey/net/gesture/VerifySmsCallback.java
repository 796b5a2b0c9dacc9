/*
 * Passes on the SMS check result. On code 0 it first sets SmsGestureApi.nextStateToken to a fresh
 * token, which verifySPasd will send; stateToken is left unchanged.
 */
package com.mirovik.sdaccountkey.net.gesture;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class VerifySmsCallback implements JsonObjectCallback {
    final ErrorCallback callback;
    final SmsGestureApi owner;

    VerifySmsCallback(SmsGestureApi owner, ErrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONObject jsonObj) {
        if (code == 0) {
            SmsGestureApi.nextStateToken = SmsGestureApi.generateToken();
        }

        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
