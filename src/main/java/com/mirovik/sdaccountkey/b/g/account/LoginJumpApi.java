/*
 * Sends a GET request with no parameters to the login-jump endpoint and hands the JSON reply to a
 * LoginJumpCallback, which parses and caches it.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.mirovik.sdaccountkey.net.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginJumpApi extends com.mirovik.sdaccountkey.net.ApiClient {
    static final String TAG = LoginJumpApi.class.getSimpleName();

    public LoginJumpApi(Context context) {
        super(context);
    }

    public void requestLoginJump(ErrorCallback listener) {
        // No request is made without a listener, which is why LoginJumpCallback can call its
        // listener without a null check.
        if (listener != null) {
            String url = "https://auth.service.example/app/activity/loginJump";
            Map<String, Object> params = new HashMap<String, Object>(0);
            super.getWithJsonCallback(url, params, new LoginJumpCallback(this, listener));
        }
    }
}
