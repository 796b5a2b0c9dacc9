/*
 * Connects the pull-to-refresh list to page loading. Pulling down reloads page 1, and pulling up
 * loads the page held in the static currentPage, which MobileGamesLoadCallback advances after each
 * load that leaves items.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.quararex.whq.android.view.xlistview.XListView;

class MobileGamesListListener implements XListView.IXListViewListener {
    final RecommendMobileGamesActivity activity;

    MobileGamesListListener(final RecommendMobileGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage(1);
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(RecommendMobileGamesActivity.currentPage);
    }
}
