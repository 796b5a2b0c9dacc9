/*
 * Connects XListView gestures to the question-list activity's loadQuestions with its catalog and
 * page, passing 3 for load-more and 5 for refresh.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.quararex.whq.android.view.xlistview.XListView.IXListViewListener;

class QuestionListRefreshListener implements IXListViewListener {

    final GaskQuestionList activity;

    QuestionListRefreshListener(GaskQuestionList activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.questions.isEmpty())
            return;
        // The next page comes from itemCount at 20 per page: 40 items give page 2, and 45 items
        // also give 2.
        int next_page = activity.itemCount / 20;
        activity.loadQuestions(activity.catalog, activity.page, next_page,
                3);
    }

    @Override
    public void onRefresh() {
        activity.loadQuestions(activity.catalog, activity.page, 0,
                5);
    }
}
