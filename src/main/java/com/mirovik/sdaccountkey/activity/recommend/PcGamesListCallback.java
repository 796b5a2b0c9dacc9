/*
 * Handles one page of the PC games list for RecommendPcGamesActivity. It ends the refresh and
 * load-more states and stamps the refresh time. On success it merges the page into gameList and
 * advances the shared page index.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class PcGamesListCallback implements ListCallback {

    final RecommendPcGamesActivity activity;
    /**
     * The page this request asked for: page 1 replaces the list, and later pages append to it.
     */
    final int page;

    PcGamesListCallback(RecommendPcGamesActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(int status, String msg, List list) {
        // Loading states, the time stamp and the progress dialog are reset before the status
        // check, so a failed request also ends loading.
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        activity.listView.setRefreshTime(sdf.format(new Date()));
        activity.hideProgressDialog();
        if (status == 0) {
            activity.emptyView.setVisibility(View.GONE);
            if (page == 1) {
                activity.gameList.clear();
            }
            activity.gameList.addAll(list);
            if (activity.gameList.size() != 0 && activity.gameList != null) {
                // pageIndex is static, so it is shared across instances; loading page 2 sets it to
                // 3.
                RecommendPcGamesActivity.pageIndex = page + 1;
                activity.gameAdapter.notifyDataSetChanged();
                // A page of fewer than 10 items is taken as the last, so 7 items turns
                // pull-to-load off and 10 keeps it on.
                if (list.size() < 10) {
                    activity.listView.setPullLoadEnable(false);
                } else {
                    activity.listView.setPullLoadEnable(true);
                }
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.showEmptyView(R.drawable.v6_no_msg, activity.getResources().getString(
                        R.string.recom_no_data_phone_title));
            }
        }
    }
}
