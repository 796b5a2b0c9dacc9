/*
 * Maps XListView gestures to the main activity's loadQuestions for the current catalog: loading
 * more requests nextPage, and refreshing requests page 0.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.quararex.whq.android.view.xlistview.XListView.IXListViewListener;

class MainListRefreshListener implements IXListViewListener {

    final GaskMainActivity activity;

    MainListRefreshListener(GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadQuestions(activity.catalog, activity.nextPage);
    }

    @Override
    public void onRefresh() {
        activity.loadQuestions(activity.catalog, 0);
    }
}
