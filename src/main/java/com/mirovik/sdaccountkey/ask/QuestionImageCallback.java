/*
 * Final link of the question-image chain. After the filter upload reports code 0, it posts the
 * question, whose filter paths FilterImageUploadCallback has already set; any other code goes
 * straight to the caller.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class QuestionImageCallback implements ErrorCallback {

    final ErrorCallback listener;
    final Question question;
    final ArticlePublisher owner;

    QuestionImageCallback(ArticlePublisher articlePublisher,
            ErrorCallback listener2, Question question2) {
        this.owner = articlePublisher;
        this.listener = listener2;
        this.question = question2;
    }

    @Override
    public void onError(int statusCode, String message) {
        if (statusCode == 0) {
            owner.addQuestion(listener, question);
        } else {
            listener.onError(statusCode, message);
        }
    }

}
