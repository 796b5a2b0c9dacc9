/*
 * Connects the fragment's list view gestures to the fragment. Pulling to refresh calls
 * pullRefresh, while load-more does nothing, in line with the refresh callback switching load-more
 * off.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.quararex.whq.android.view.xlistview.XListView.IXListViewListener;

class FragmentLoadMoreListener implements IXListViewListener {
    final MultiAccountManagerFragment fragment;

    FragmentLoadMoreListener(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pullRefresh();
    }

    @Override
    public void onLoadMore() {
    }
}
