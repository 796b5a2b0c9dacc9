/*
 * Parses a raw JSON string reply and passes an AccountResultListener the profile that
 * UserProfile.parseUserProfile builds from the lowercase "data" object. Nothing is reported for a
 * non-zero status.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BasicUserInfoCallback implements RawCallback {
    final UserApi owner;
    final AccountResultListener listener;

    BasicUserInfoCallback(UserApi owner, AccountResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String rawDataString, AjaxStatus headers) {
        if (statusCode == 0) {
            UserProfile profile = new UserProfile();
            // A JSONException, from invalid text or a missing "data", is only printed. The
            // listener still gets status 0 with an empty default profile.
            try {
                final JSONObject jsonObject = new JSONObject(rawDataString);
                profile = UserProfile.parseUserProfile(jsonObject.getJSONObject("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onAccountResult(statusCode, statusMessage, profile);
            }
        }
    }
}
