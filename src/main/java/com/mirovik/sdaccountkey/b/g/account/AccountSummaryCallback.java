/*
 * Parses a raw JSON string reply and passes an AccountResultListener the profile that
 * UserProfile.parseExpertInfo builds from the "Data" object. Any non-zero status ends the call
 * silently.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AccountSummaryCallback implements RawCallback {
    final UserApi owner;
    final AccountResultListener listener;

    AccountSummaryCallback(UserApi owner, AccountResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String rawDataString, AjaxStatus headers) {
        if (statusCode == 0) {
            UserProfile profile = new UserProfile();
            // On malformed JSON or a missing "Data" key, the stack trace is printed and the
            // listener receives the freshly constructed empty UserProfile.
            try {
                final JSONObject jsonObject = new JSONObject(rawDataString);
                profile = UserProfile.parseExpertInfo(jsonObject.getJSONObject("Data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onAccountResult(statusCode, statusMessage, profile);
            }
        }
    }
}
