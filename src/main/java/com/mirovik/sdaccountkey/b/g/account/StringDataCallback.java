/*
 * Reads the top-level "data" string from a raw JSON reply. It always passes that string to a
 * UserStringResultListener, together with the original status and message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONException;
import org.json.JSONObject;

class StringDataCallback implements RawCallback {
    final UserApi owner;
    final UserStringResultListener listener;

    StringDataCallback(UserApi owner, UserStringResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String rawDataString, AjaxStatus headers) {
        String data = null;
        // Parsing runs whatever the status. Invalid JSON or a missing "data" field leaves data
        // null.
        try {
            final JSONObject jsonObject = new JSONObject(rawDataString);
            data = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onStringResult(statusCode, statusMessage, data);
        }
    }
}
