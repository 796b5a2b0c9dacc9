/*
 * Reads a Code/Message/Data response and hands the listener the server's code and message with a
 * Question built from Data, or null when Data is null or absent.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class ExpertInfoCallback implements RawCallback {
    final AskApi owner;
    final ObjectCallback listener;

    ExpertInfoCallback(AskApi parent, ObjectCallback listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
        Question result = null;
        if (statusCode == 0) {
            try {
                JSONObject json = new JSONObject(response);
                // From here on the transport values are replaced, so the listener sees the
                // server's Code and Message.
                statusCode = json.getInt("Code");
                statusMessage = json.getString("Message");
                if (!json.isNull("Data")) {
                    // getString also accepts a Data object and returns it as JSON text, which
                    // Question.parse then reads.
                    result = Question.parse(json.getString("Data"));
                }
                this.listener.onResponse(statusCode, statusMessage, result);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, whether reading the envelope or in Question.parse, is reported as
                // JSON_PARSE_FAILED together with result as it stood when the exception was
                // thrown.
                this.listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), result);
            }
        } else {
            this.listener.onResponse(statusCode, statusMessage, null);
        }
    }
}
