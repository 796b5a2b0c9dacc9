/*
 * Connects XListView's pull actions to RecommendPcGamesActivity.loadPage. A refresh reloads page
 * 1, and load-more asks for the page held in the static pageIndex.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.quararex.whq.android.view.xlistview.XListView;

class PcGamesListViewListener implements XListView.IXListViewListener {
	final RecommendPcGamesActivity activity;

	PcGamesListViewListener(RecommendPcGamesActivity owner) {
		this.activity = owner;
	}

    @Override
    public void onRefresh() {
        activity.loadPage(1);
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(RecommendPcGamesActivity.pageIndex);
    }
}
