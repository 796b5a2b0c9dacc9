/*
 * Handles the filter-image upload reply. It strips the body down to a JSON object, copies up to
 * three image paths onto the question on code 0, and reports to the ErrorCallback, which in the
 * question chain is QuestionImageCallback.
 */
package com.mirovik.sdaccountkey.ask;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class FilterImageUploadCallback implements RawCallback {

    final Question question;
    final ArticlePublisher owner;
    final ErrorCallback listener;

    FilterImageUploadCallback(ArticlePublisher articlePublisher,
            Question question, ErrorCallback listener2) {
        this.owner = articlePublisher;
        this.question = question;
        this.listener = listener2;
    }

    @Override
    public void onResponse(int statusCode, String message,
            String response, AjaxStatus request) {
        if (statusCode == 0) {
            // A null body becomes "", whose trimming then throws and is reported as a parse
            // failure.
            if (response == null) {
                response = "";
            }
            // After cleaning, the first and last characters are cut off; fewer than two left is
            // a reply that can't be parsed.
            response = response.replaceAll("\\p{Cntrl}", "");
            // Control characters, newlines included, are already gone, so this removes each span
            // from a '<' to the next '>'. "<p>[{"Code":0}]</p>" becomes "[{"Code":0}]", which the
            // trim below turns into {"Code":0}.
            response = response.replaceAll("<(.|\n)*?>", "");
            try {
                response = response.substring(1, response.length() - 1);
                JSONObject json = new JSONObject(response);
                int code = json.getInt("Code");
                // optString gives "" when Message is missing, so only Code is mandatory here.
                message = json.optString("Message");
                if (code == 0) {
                    // On success Data must be an object; any other shape goes to the parse-failure
                    // branch.
                    json = json.getJSONObject("Data");
                    if (question != null) {
                        // optString gives "" for a missing path, so absent slots are stored as
                        // empty strings.
                        question.setFilterImageUrl1(json.optString("imagePath01"));
                        question.setFilterImageUrl2(json.optString("imagePath02"));
                        question.setFilterImageUrl3(json.optString("imagePath03"));
                    }

                }
                // Success is reported through onError with code 0, which is what lets
                // QuestionImageCallback go on to post the question.
                listener.onError(code, message);
            } catch (Exception e) {
                listener.onError(ErrorCodes.JSON_PARSE_FAILED,
                        (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED));
            }
        } else {
            listener.onError(statusCode, message);
        }
    }
}
