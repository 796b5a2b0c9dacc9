/*
 * Accepts an error callback from a request and ignores it, so the request's outcome causes no
 * action on the page.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class NoOpResultListener implements ErrorCallback {
    NoOpResultListener(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    @Override
    public void onError(int errno, String message) {
    }

    final QuestionPub questionPub;
}
