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
            // Only an empty response changes visibility here: the list is hidden and the empty
            // view is shown.
            if (data.size() == 0) {
                activity.emptyPackageView.setVisibility(View.VISIBLE);
                activity.packageListView.setVisibility(View.GONE);
            }
            activity.packageList.addAll(data);
            activity.packageAdapter.notifyDataSetChanged();

        }
    }
}
