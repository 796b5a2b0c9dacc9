/*
 * Parses a topic detail response through ApiResponse and hands the listener the response code, its
 * message and a CommentList for the topic id captured at construction.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.ApiResponse;
import com.mirovik.sdaccountkey.community.CommentList;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

class TopicDetailCallback implements RawCallback {
    final AskApi owner;
    final int topicId;
    final ObjectCallback listener;

    TopicDetailCallback(AskApi parent, int topicId, ObjectCallback listener) {
        this.owner = parent;
        this.topicId = topicId;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
        CommentList list = null;
        if (statusCode == 0) {
            try {
                ApiResponse resp = ApiResponse.parse(response);
                // The comment list is parsed when ApiResponse reports success or its code equals
                // -999999. Otherwise list stays null, and the code and message are still
                // delivered.
                if (resp.getCode() == -999999 || resp.isSuccess()) {
                    list = CommentList.parseCommentList(resp.getData(), topicId);
                }
                this.listener.onResponse(resp.getCode(), resp.getMessage(), list);
            } catch (Exception e) {
                // A failure while parsing the envelope or the comment list is reported as
                // JSON_PARSE_FAILED with list still null.
                this.listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), list);
            }
        } else {
            this.listener.onResponse(statusCode, statusMessage, null);
        }
    }
}
