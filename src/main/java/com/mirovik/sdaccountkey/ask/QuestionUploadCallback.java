/*
 * Continues a question post after the general image upload. On code 0 it stores the returned path
 * as the question's image URL and calls addQuestionWithImages with the two remaining files;
 * otherwise the error goes to the caller and nothing is posted.
 */
package com.mirovik.sdaccountkey.ask;

import java.io.File;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class QuestionUploadCallback implements ObjectCallback {

    final Question question;
    final ErrorCallback listener;
    final ArticlePublisher owner;
    final File showFile;
    final File filterFile;

    QuestionUploadCallback(ArticlePublisher articlePublisher,
            Question question, ErrorCallback listener, File showFile2,
            File filterFile2) {
        this.owner = articlePublisher;
        this.question = question;
        this.listener = listener;
        this.showFile = showFile2;
        this.filterFile = filterFile2;
    }

    @Override
    public void onResponse(int statusCode, String message, Object data) {
        // data must be a String or null, or the cast throws ClassCastException.
        onUploaded(statusCode, message, (String) data);
    }

    public void onUploaded(int statusCode, String message, String url) {
        if (statusCode == 0) {
            // The URL is set before chaining so that addQuestion includes it as Image.
            question.setImgUrl(url);
            // The files go on in the order received, so showFile lands in the filter parameter of
            // addQuestionWithImages and is sent to the show upload.
            owner.addQuestionWithImages(listener, question, showFile,
                    filterFile);
        } else {
            listener.onError(statusCode, message);
        }
    }
}
