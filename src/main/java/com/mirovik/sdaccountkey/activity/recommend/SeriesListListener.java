/*
 * Connects the pull list's gestures: pulling to refresh reloads the series activity, while
 * load-more does nothing, and load-more is turned off after each response anyway.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.quararex.whq.android.view.xlistview.XListView.IXListViewListener;

class SeriesListListener implements IXListViewListener {
	
	final RecommendGameSeriesActivity activity;
	
	SeriesListListener(RecommendGameSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.reload();
	}

	@Override
	public void onLoadMore() {
	}

}
