/*
 * Bridges the XListView pull-to-refresh and load-more gestures to the message center activity,
 * forwarding each one to its same-named method with no extra logic.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import com.quararex.whq.android.view.xlistview.XListView;

class ListViewListener implements XListView.IXListViewListener {

    final MsgCenterActivity activity;

    ListViewListener(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.onLoadMore();
    }
}
