/*
 * Connects XListView's pull gestures to the invited-list activity: pulling to load more asks for
 * the next page, and pulling to refresh reloads the list.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.quararex.whq.android.view.xlistview.XListView;

class InvitedListRefreshListener implements XListView.IXListViewListener {

    final GaskInvitedListActivity activity;

    InvitedListRefreshListener(GaskInvitedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }

    @Override
    public void onRefresh() {
        activity.refreshList();
    }
}
