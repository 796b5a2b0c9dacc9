/*
 * Bridges the image upload to the message post. It keeps the message arguments from
 * addMessageWithImage and, once the upload reports code 0, calls addMessage with the returned
 * path.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.net.ObjectCallback;

class MessageUploadCallback implements ObjectCallback {

    final ObjectCallback listener;
    /**
     * time holds the topicId argument and type the activity1Id argument.
     */
    final long time;
    final int type;
    final String text;
    final ArticlePublisher owner;

    MessageUploadCallback(ArticlePublisher articlePublisher,
            ObjectCallback listener2, long topicId, int activity1Id,
            String message) {
        this.owner = articlePublisher;
        this.listener = listener2;
        this.time = topicId;
        this.type = activity1Id;
        this.text = message;
    }

    @Override
    public void onResponse(int statusCode, String message, Object data) {
        // The data must be a String or null; any other type throws ClassCastException here.
        onUploaded(statusCode, message, (String) data);
    }

    public void onUploaded(int statusCode, String message, String url) {
        if (statusCode == 0) {
            // The long topic id is cast to int, as addMessage requires.
            owner.addMessage(listener, (int) time, type, text, url);
        } else {
            // On failure the caller gets "" as data, and no message is posted.
            listener.onResponse(statusCode, message, "");
        }
    }
}
