/*
 * Handles the user-info response. On success it parses the UserInfo field, which arrives as a JSON
 * string inside the body, into an object and hands that to the fragment.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

class UserInfoCallback implements JsonObjectCallback {

    final MineHomeFragment fragment;

    UserInfoCallback(MineHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int code, String msg, JSONObject data) {
        // A nonzero code or a missing body is dropped without any log, and the fragment keeps its
        // current info.
        if (code != 0 || data == null) {
            return;
        }
        try {
            // A missing or non-object UserInfo value makes the JSONObject constructor throw, so
            // that case is only logged.
            JSONObject userInfo = new JSONObject(data.optString("UserInfo"));
            fragment.onUserInfoLoaded(userInfo);
        } catch (JSONException e) {
            Log.e(MineHomeFragment.TAG, "parse UserInfo json[" + data.optString("UserInfo") + "] exception: ", e);
        }
    }
}
