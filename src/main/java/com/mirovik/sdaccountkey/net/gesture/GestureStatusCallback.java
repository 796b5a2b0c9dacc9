/*
 * Reads gestureStatus from the status reply and, when the code is 0, stores through LoginManager
 * whether a gesture password is set. It then passes the code and message on.
 */
package com.mirovik.sdaccountkey.net.gesture;

import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class GestureStatusCallback implements JsonObjectCallback {
    final ErrorCallback callback;
    final GestureApi owner;

    GestureStatusCallback(GestureApi owner, ErrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONObject jsonObj) {
        // Any status other than 1, including 0 or an unexpected value, counts as not set.
        boolean gesturePwdValid = false;
        try {
            if (jsonObj.getInt("gestureStatus") == 1) {
                gesturePwdValid = true;
            }
            // The code is checked after parsing. A reply with no gestureStatus, or a null body,
            // throws first and leaves the stored flag unchanged.
            if (code == 0) {
                LoginManager.setGesturePwdValid(owner.context, gesturePwdValid);
            }
        } catch (Exception e) {
            Log.e(GestureApi.TAG, "parse json[" + jsonObj + "] exception: ", e);
        }

        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
