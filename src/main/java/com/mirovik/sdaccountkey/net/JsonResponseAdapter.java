/*
 * Adapts a raw string reply to a JsonCallback. It parses the reply into a JSONObject and lets the
 * client check its return code before the wrapped callback runs.
 */
package com.mirovik.sdaccountkey.net;

import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class JsonResponseAdapter implements RawCallback {
    final ApiClient client;
    final JsonCallback callback;

    JsonResponseAdapter(ApiClient client, JsonCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(int i, String error, String s, AjaxStatus resp) {
        JSONObject json = null;
        try {
            json = new JSONObject(s);
            if (json != null) {
                client.checkReturnCode(json);
            }
        } catch (Exception e) {
            // a missing or non-JSON body is passed on as null
        }
        // Always called, with the original code and message, even when parsing failed.
        this.callback.onResponse(i, error, json, resp);
    }
}
