/*
 * Parses a raw JSON response body for its Code and Message and hands both to an ObjectCallback,
 * together with the tag given at construction.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class CodeMessageCallback implements RawCallback {
    final ArticlePublisher owner;
    final ObjectCallback listener;
    final String tag;

    CodeMessageCallback(ArticlePublisher parent, ObjectCallback listert, String tag) {
        this.owner = parent;
        this.listener = listert;
        this.tag = tag;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
        // Only a status of 0 leads to reading the body; any other status skips parsing.
        if (statusCode == 0) {
            try {
                JSONObject json = new JSONObject(response);
                int retCode = json.getInt("Code");
                String retMessage = json.getString("Message");
                this.listener.onResponse(retCode, retMessage, this.tag);
            } catch (Exception e) {
                // A non-JSON body, or a missing Code or Message, ends up here and is reported as
                // JSON_PARSE_FAILED with that code's text from ErrorCodes.MESSAGES, still carrying
                // the tag.
                this.listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), this.tag);
            }
        } else {
            // On a non-zero status the listener gets that status and message as received, with an
            // empty string as the third argument instead of the tag.
            this.listener.onResponse(statusCode, statusMessage, "");
        }
    }
}
