package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * Allowed only when the check succeeded and data.Allow is 1.
 */
class AllowResultHandler implements JsonObjectCallback {
    final AllowCallback callback;

    AllowResultHandler(AllowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(int resultCode, String message, JSONObject data) {
        callback.onAllowed(resultCode == 0 && data != null && data.optInt("Allow") == 1);
    }
}
