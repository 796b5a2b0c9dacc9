/*
 * Unwraps a Code/Message/Data envelope and forwards the server code, message and Data object, or
 * null, to a delegate JsonCallback with the original headers.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

class JsonPassCallback implements JsonCallback {
    final AskApi owner;
    final JsonCallback delegate;

    JsonPassCallback(AskApi parent, JsonCallback callback) {
        this.owner = parent;
        this.delegate = callback;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject json, com.androidquery.callback.AjaxStatus headers) {
        if (statusCode == 0) {
            try {
                int retCode = json.getInt("Code");
                String retMsg = json.getString("Message");
                JSONObject retData = null;
                // isNull covers both a missing Data key and a JSON null, so either case forwards
                // null.
                if (!json.isNull("Data")) {
                    retData = json.getJSONObject("Data");
                }
                this.delegate.onResponse(retCode, retMsg, retData, headers);
            } catch (Exception e) {
                // A null JSON object or a missing Code or Message is forwarded as
                // JSON_PARSE_FAILED with null data.
                this.delegate.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), null, headers);
            }
        } else {
            this.delegate.onResponse(statusCode, statusMessage, null, headers);
        }
    }
}
