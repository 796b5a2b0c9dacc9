/*
 * Handles the series list response. For every response it stops the refresh and load-more
 * animations, keeps pull-to-refresh on with load-more off, and hides the progress dialog. Only a
 * state of 0 changes the content.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class SeriesDataCallback implements ListCallback {
	
	final RecommendGameSeriesActivity activity;
	
	SeriesDataCallback(RecommendGameSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int state, String errMsg, List data) {
		activity.listView.stopLoadMore();
		activity.listView.stopRefresh();
		activity.listView.setPullRefreshEnable(true);
		activity.listView.setPullLoadEnable(false);
        activity.hideProgressDialog();
        if (state == 0) {
			// A null or empty result shows the no-data view and leaves seriesList untouched, so
			// earlier rows stay listed. A non-zero state shows nothing and errMsg is not read.
			if (data == null || data.size() == 0) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.showNoData(R.drawable.v6_no_msg, activity.getResources()
                        .getString(R.string.recom_no_data_series_title));
			}
			else {
				// Clearing and then adding fills in place the list the adapter reads, and the
				// notify call redraws the rows.
				activity.seriesList.clear();
				activity.seriesList.addAll(data);
				activity.seriesAdapter.notifyDataSetChanged();
			}
		}
	}

}
