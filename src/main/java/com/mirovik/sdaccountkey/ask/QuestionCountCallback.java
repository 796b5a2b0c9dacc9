/*
 * Turns the new-question-count reply into a single onCount call carrying the code, message, latest
 * id and count. Both numbers stay 0 whenever they can't be read.
 */
package com.mirovik.sdaccountkey.ask;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class QuestionCountCallback implements RawCallback {

    final QuestionCountListener listener;
    final QuestionCountApi owner;

    QuestionCountCallback(QuestionCountApi api, QuestionCountListener listener2) {
        owner = api;
        listener = listener2;
    }

    @Override
    public void onResponse(int statusCode, String message,
            String response, AjaxStatus request) {
        int lastQuestionId = 0;
        int newQuestionNumber = 0;
        if (statusCode == 0) {
            try {
                JSONObject json = new JSONObject(response);
                int code = json.getInt("Code");
                // optString makes Message optional, while a missing Code sends the reply to the
                // parse-failure branch.
                String errMsg = json.optString("Message");
                // A missing or null Data keeps both numbers at 0 but still reports the server's
                // code.
                if (!json.isNull("Data")) {
                    JSONObject data = json.getJSONObject("Data");
                    // optInt gives 0 for a missing or non-numeric LastId or Count.
                    lastQuestionId = data.optInt("LastId");
                    newQuestionNumber = data.optInt("Count");
                }
                listener.onCount(code, errMsg, lastQuestionId,
                        newQuestionNumber);
            } catch (Exception e) {
                // Reports the parse-failure code with the numbers as they stand, which are 0 when
                // the failure came before Data was read.
                listener.onCount(ErrorCodes.JSON_PARSE_FAILED,
                        (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED),
                        lastQuestionId, newQuestionNumber);
            }
        } else {
            // Transport failures report 0 for both numbers.
            listener.onCount(statusCode, message, 0, 0);
        }
    }

}
