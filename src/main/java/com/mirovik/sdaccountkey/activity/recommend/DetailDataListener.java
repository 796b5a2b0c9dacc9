/*
 * Fills the detail screen's gift package list from the activity-list response. On code 0 it
 * replaces the contents of packageList, shows either the empty view or the list view by size, and
 * notifies packageAdapter. Any other code leaves the list and the views as they were.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import java.util.List;

import com.mirovik.sdaccountkey.game.api.ActivityListListener;

class DetailDataListener implements ActivityListListener {
	final RecommendNewDetailActivity activity;

	DetailDataListener(RecommendNewDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onActivityList(int code, String dsc, List list) {
        if (code == 0) {
            activity.packageList.clear();
            // The size is read without a null check, so a code-0 response must carry a non-null
            // list.
            if (list.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.packageListView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.packageListView.setVisibility(View.VISIBLE);
            }
            activity.packageList.addAll(list);
            // The notify comes after addAll so the adapter redraws from the new contents.
            activity.packageAdapter.notifyDataSetChanged();
        }
    }
}
