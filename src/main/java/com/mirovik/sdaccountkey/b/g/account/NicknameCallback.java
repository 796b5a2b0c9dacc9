/*
 * Reports the outcome of UserApi.updateNickName to a UserStringResultListener.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class NicknameCallback implements JsonObjectCallback {

    final UserApi api;
    final UserStringResultListener callback;

    NicknameCallback(UserApi api, UserStringResultListener callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int i, String s, JSONObject jsonObject) {
        // The string result is always null; only the code and message carry information.
        if (callback != null) {
            callback.onStringResult(i, s, null);
        }
    }
}
