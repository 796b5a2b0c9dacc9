/*
 * Ties a page number to one list request, so that the response's code, message and list reach the
 * question-list activity's handleQuestionResult with that page.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class QuestionListLoadCallback implements ListCallback {

    final GaskQuestionList activity;
    final int page;

    QuestionListLoadCallback(GaskQuestionList activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(int rCode, String rMsg, List p) {
        activity.handleQuestionResult(page, rCode, rMsg, p);
    }
}
