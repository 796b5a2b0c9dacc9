package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.mirovik.sdaccountkey.game.api.ActivityListListener;

import java.util.List;

class DetailListCallback implements ActivityListListener {

    final RecommendDetailActivity activity;

    DetailListCallback(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityList(int status, String msg, List data) {
        if (status == 0) {

            // Cleared first, so a repeated response replaces the list instead of adding to it.
            activity.packageList.clear();
            // An empty response hides the list and shows the empty view; otherwise the list is
            // shown and the empty view hidden.
            if (data.size() == 0) {
                activity.emptyPackageView.setVisibility(View.VISIBLE);
                activity.packageListView.setVisibility(View.GONE);
            } else {
                activity.emptyPackageView.setVisibility(View.GONE);
                activity.packageListView.setVisibility(View.VISIBLE);
            }
            activity.packageList.addAll(data);
            activity.packageAdapter.notifyDataSetChanged();

        }
    }
}
