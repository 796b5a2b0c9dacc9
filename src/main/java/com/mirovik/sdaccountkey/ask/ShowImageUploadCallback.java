/*
 * Handles the show-image upload reply the same way the filter-image reply is handled, but stores
 * the paths as show-image URLs. Its listener in the question chain is ShowUploadCallback, which
 * moves on to the filter upload or to the post.
 */
package com.mirovik.sdaccountkey.ask;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class ShowImageUploadCallback implements RawCallback {

    final Question question;
    final ErrorCallback listener;
    final ArticlePublisher owner;

    ShowImageUploadCallback(ArticlePublisher articlePublisher,
            Question question, ErrorCallback listener2) {
        this.owner = articlePublisher;
        this.question = question;
        this.listener = listener2;
    }

    @Override
    public void onResponse(int statusCode, String message,
            String response, AjaxStatus request) {
        if (statusCode == 0) {
            // A null body becomes "", which the trim below cannot handle, so it ends as a parse
            // failure.
            if (response == null) {
                response = "";
            }
            // Control characters and anything tag-shaped are stripped, then the first and last
            // characters are dropped. For example, x{"Code":0}y becomes {"Code":0}. Fewer than two
            // characters left is a reply that can't be parsed.
            response = response.replaceAll("\\p{Cntrl}", "");
            // Each span from a '<' to the nearest following '>' is dropped, which removes HTML
            // wrapping around the JSON and also any such span inside a string value.
            response = response.replaceAll("<(.|\n)*?>", "");
            try {
                response = response.substring(1, response.length() - 1);
                JSONObject json = new JSONObject(response);
                int code = json.getInt("Code");
                // Message is optional here, while a missing Code is a parse failure.
                message = json.optString("Message");
                if (code == 0) {
                    // Data is read only on code 0, and then it must be an object.
                    json = json.getJSONObject("Data");
                    if (question != null) {
                        // Missing paths are stored as "", since optString returns that for absent
                        // keys.
                        question.setImageShowUrl1(json.optString("imagePath01"));
                        question.setImageShowUrl2(json.optString("imagePath02"));
                        question.setImageShowUrl3(json.optString("imagePath03"));
                    }

                }
                // Code 0 is reported through onError as well, and ShowUploadCallback reads it as
                // the signal to continue.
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
