/*
 * Forwards raw responses to a delegate RawCallback with all four arguments unchanged. When the
 * status is 0 and the delegate throws, the delegate is called a second time with JSON_PARSE_FAILED
 * and the same body.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.RawCallback;

class PassThroughCallback implements RawCallback {
    final AskApi owner;
    final RawCallback delegate;

    PassThroughCallback(AskApi parent, RawCallback callback) {
        this.owner = parent;
        this.delegate = callback;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
        if (statusCode == 0) {
            try {
                this.delegate.onResponse(statusCode, statusMessage, response, headers);
            } catch (Exception e) {
                this.delegate.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), response, headers);
            }
        } else {
            // On a non-zero status the delegate is called exactly once, with no exception handling
            // around it.
            this.delegate.onResponse(statusCode, statusMessage, response, headers);
        }
    }
}
