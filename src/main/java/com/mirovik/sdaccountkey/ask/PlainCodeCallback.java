/*
 * Parses a raw response for Code and Message and reports both through ErrorCallback.onError. That
 * method is called on every outcome, including a server Code of 0.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class PlainCodeCallback implements RawCallback {
    final ArticlePublisher owner;
    final ErrorCallback listener;

    PlainCodeCallback(ArticlePublisher parent, ErrorCallback listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
        if (statusCode == 0) {
            try {
                JSONObject json = new JSONObject(response);
                int retCode = json.getInt("Code");
                String retMessage = json.getString("Message");
                this.listener.onError(retCode, retMessage);
            } catch (Exception e) {
                // A body that is not JSON, or lacks Code or Message, is reported as
                // JSON_PARSE_FAILED.
                this.listener.onError(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED));
            }
        } else {
            // A transport failure passes its own status and message straight to onError.
            this.listener.onError(statusCode, statusMessage);
        }
    }
}
