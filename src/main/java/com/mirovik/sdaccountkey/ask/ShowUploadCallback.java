/*
 * Links the show-image upload to the next step. On code 0 it passes its stored file to
 * addQuestionWithImage, which uploads it to the filter endpoint or, when the file is null, posts
 * the question; other codes go to the caller unchanged.
 */
package com.mirovik.sdaccountkey.ask;

import java.io.File;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class ShowUploadCallback implements ErrorCallback {

    final Question question;
    final ErrorCallback listener;
    final ArticlePublisher owner;
    final File file;

    ShowUploadCallback(ArticlePublisher articlePublisher,
            ErrorCallback listener2, Question question2, File file2) {
        this.owner = articlePublisher;
        this.listener = listener2;
        this.question = question2;
        this.file = file2;
    }

    @Override
    public void onError(int statusCode, String message) {
        if (statusCode == 0) {
            owner.addQuestionWithImage(listener, question, file);
        } else {
            listener.onError(statusCode, message);
        }
    }

}
