/*
 * Parses the login-jump reply. When both the transport code and the body's return_code are 0, it
 * builds one UserAccount per data entry and writes the map, keyed by app id, to a file cache. It
 * then reports the body's code and message. Transport errors and parse failures are reported
 * through the same ErrorCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.model.UserAccount;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginJumpCallback implements JsonCallback {
    final LoginJumpApi api;
    final ErrorCallback listener;

    LoginJumpCallback(LoginJumpApi api, ErrorCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject response, AjaxStatus httpResponse) {
        if (returnCode != 0) {
            // The listener is not null-checked here because LoginJumpApi only creates this
            // callback with a non-null listener.
            listener.onError(returnCode, message);
        } else {
            try {
                int code = response.getInt("return_code");
                String msg = response.getString("return_message");
                if (code == 0) {
                    JSONArray data = response.getJSONArray("data");
                    HashMap<String, UserAccount> caches = new HashMap<String, UserAccount>(0);
                    for (int i = 0; i < data.length(); i ++) {
                        UserAccount user = new UserAccount();
                        JSONObject obj = data.getJSONObject(i);
                        // optString and optInt give an empty string or 0 for absent fields, so a
                        // sparse entry still yields an account.
                        user.setAppId(obj.optString("appid"));
                        user.setButtonText(obj.optString("buttonText"));
                        user.setJumpUrl(obj.optString("jumpUrl"));
                        user.setAccountType(obj.optInt("accountType"));
                        user.setWebTitle(obj.optString("webTitle"));
                        // Entries that share an app id overwrite each other, so the last one wins.
                        caches.put(user.getAppId(), user);
                    }
                    // add to cache.
                    ObjectFileStore.saveObject(api.context, caches, "login_promotion_setting.cache");
                }
                // Reached for any body code, so a non-zero code skips the cache write but is still
                // reported.
                listener.onError(code, msg);
            } catch (Exception e) {
                Log.e(LoginJumpApi.TAG, "parse json [" + response + "] exception: ", e);
                // Covers a missing return_code, return_message or data array, or a data entry that
                // is not an object.
                listener.onError(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED));
            }
        }
    }
}
