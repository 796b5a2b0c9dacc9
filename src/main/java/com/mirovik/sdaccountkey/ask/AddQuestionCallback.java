/*
 * Turns the raw reply to the add-question request into one ErrorCallback result. Transport errors
 * pass straight through, a parseable body yields its own Code and Message, and anything
 * unparseable becomes the JSON parse-failure code.
 */
package com.mirovik.sdaccountkey.ask;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class AddQuestionCallback implements RawCallback {

    final ErrorCallback listener;
    final Question question;
    final ArticlePublisher owner;

    AddQuestionCallback(ArticlePublisher articlePublisher, Question question2,
            ErrorCallback listener2) {
        this.owner = articlePublisher;
        this.question = question2;
        this.listener = listener2;
    }

    @Override
    public void onResponse(int statusCode, String message,
            String response, AjaxStatus request) {
        // A non-zero status means the request itself failed, so the body is never read.
        if (statusCode == 0) {
            try {
                JSONObject json = new JSONObject(response);
                // Code and Message are both required; a body missing either throws and ends in the
                // parse-failure branch.
                int code = json.getInt("Code");
                String errMsg = json.getString("Message");
                if (code == 0) {
                    if (question != null) {
                        // optInt yields 0 when Data is absent or not a number, so on success the
                        // question id can end up as 0.
                        question.setId(json.optInt("Data"));
                    }
                }
                // Success is reported through onError as well, with code 0 and the server's
                // message.
                listener.onError(code, errMsg);
            } catch (Exception e) {
                listener.onError(ErrorCodes.JSON_PARSE_FAILED,
                        (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED));
            }
        } else {
            listener.onError(statusCode, message);
        }
    }

}
