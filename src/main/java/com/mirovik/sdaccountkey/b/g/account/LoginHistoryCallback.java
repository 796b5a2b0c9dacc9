/*
 * Parses a login-history JSON reply through LoginHistoryQuery.parseLoginInfos and reports a
 * success flag and the resulting list to a LoginHistoryListener.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class LoginHistoryCallback implements JsonObjectCallback {
    final LoginHistoryListener owner;

    LoginHistoryCallback(LoginHistoryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject jo) {
        boolean status = false;
        List data = new ArrayList(0);
        // status becomes true only when the code is 0 and parsing returns without throwing.
        // parseLoginInfos catches its own errors, so a partial list still counts as success.
        if (statusCode == 0)
        {
            try {
                data = LoginHistoryQuery.parseLoginInfos(jo);
                status = true;
            }
            catch (Exception e) {
                Log.e(LoginHistoryQuery.TAG, LoginHistoryQuery.TAG + " parse json[" + jo + "] error: ", e);
            }
        }
        // Ensures the listener never receives a null list, even on failure.
        if (data == null) {
            data = new ArrayList(0);
        }
        owner.onLoginHistory(status, data);
    }
}
