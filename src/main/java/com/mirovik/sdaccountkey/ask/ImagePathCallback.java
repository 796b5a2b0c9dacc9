/*
 * Reads an image upload response whose JSON body is surrounded by extra characters and markup, and
 * hands the listener the code, the message and the image path.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONObject;

class ImagePathCallback implements RawCallback {
    final ArticlePublisher owner;
    final ObjectCallback listener;

    ImagePathCallback(ArticlePublisher parent, ObjectCallback listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String body, com.androidquery.callback.AjaxStatus headers) {
        if (statusCode == 0) {
            int retCode;
            String retMessage;
            String imgUrl;
            String response;
            // A null body is treated as empty, so it reaches the substring step and fails there as
            // a parse error rather than throwing earlier.
            body = body == null ? "" : body;
            // strip control characters and markup, then drop the wrapping first and last characters
            response = body.replaceAll("\\p{Cntrl}", "");
            response = response.replaceAll("<(.|\n)*?>", "");
            try {
                // Removes exactly one character from each end, so "x{...}y" becomes "{...}". A
                // cleaned body shorter than two characters throws here and is reported as
                // JSON_PARSE_FAILED.
                response = response.substring(1, response.length() - 1);
                JSONObject json = new JSONObject(response);
                retCode = json.getInt("Code");
                retMessage = json.optString("Message");
                imgUrl = "";
                if (retCode == 0) {
                    // Data.imagePath is required only when Code is 0; for any other Code the
                    // listener gets an empty path.
                    imgUrl = json.getJSONObject("Data").getString("imagePath");
                }
                this.listener.onResponse(retCode, retMessage, imgUrl);
            } catch (Exception e) {
                this.listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), "");
            }
        } else {
            this.listener.onResponse(statusCode, statusMessage, "");
        }
    }
}
