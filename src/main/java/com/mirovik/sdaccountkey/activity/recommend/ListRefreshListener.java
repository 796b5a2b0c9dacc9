/*
 * Passes pull-to-refresh gestures from the XListView to the activity's refreshGames method;
 * load-more is not wired to anything.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.quararex.whq.android.view.xlistview.XListView;

class ListRefreshListener implements XListView.IXListViewListener {
	
	final RecommendGameAssistantActivity activity;
	
	ListRefreshListener(RecommendGameAssistantActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
	}
	
	@Override
	public void onRefresh() {
		activity.refreshGames();
	}
}
