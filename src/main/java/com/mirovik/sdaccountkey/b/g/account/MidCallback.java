/*
 * Extracts the string at data.mid from a raw JSON reply and passes it to a
 * UserStringResultListener, but only when the status is 0.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MidCallback implements RawCallback {
    final UserApi owner;
    final UserStringResultListener listener;

    MidCallback(UserApi owner, UserStringResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String rawDataString, AjaxStatus headers) {
        if (statusCode == 0) {
            String mid = null;
            // Malformed JSON, or a missing data object or mid field, leaves mid null. The listener
            // is still called with status 0; a non-zero status gives no call.
            try {
                final JSONObject jsonObject = new JSONObject(rawDataString);
                mid = jsonObject.getJSONObject("data").getString("mid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onStringResult(statusCode, statusMessage, mid);
            }
        }
    }
}
