/*
 * Fills the series activity's list from a response of bundles when the status is zero; other
 * statuses change nothing.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.model.recommend.RecommendBundle;

import java.util.List;

class SeriesListCallback implements ListCallback {

    final RecommendSeriesActivity activity;

    SeriesListCallback(RecommendSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int status, String msg, List list) {
        if (status == 0) {
            for (RecommendBundle b : (List<RecommendBundle>) list) {

                // Clearing inside the loop leaves only the last bundle's items, and an empty
                // response keeps the old items.
                activity.seriesItems.clear();
                activity.seriesItems.addAll(b.getItems());

                activity.seriesAdapter.notifyDataSetChanged();
            }
        }
    }
}
