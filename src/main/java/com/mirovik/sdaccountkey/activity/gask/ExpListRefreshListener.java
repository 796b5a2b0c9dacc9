/*
 * Forwards the list view's load-more and pull-to-refresh gestures to GaskExpList's loadMore and
 * refresh methods.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.quararex.whq.android.view.xlistview.XListView.IXListViewListener;

class ExpListRefreshListener implements IXListViewListener {
    ExpListRefreshListener(GaskExpList gaskExpList) {
        this.gaskExpList = gaskExpList;
    }

    @Override
    public void onLoadMore() {
        gaskExpList.loadMore();
    }

    @Override
    public void onRefresh() {
        gaskExpList.refresh();
    }

    final GaskExpList gaskExpList;
}
