/*
 * Applies one page of mobile game results to the list screen. Whatever the outcome, it stops both
 * list spinners, stamps the refresh time and hides the progress dialog. On code 0 it replaces or
 * appends items, then either shows the no-data view or advances currentPage and decides whether
 * pull-up loading stays on.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class MobileGamesLoadCallback implements ListCallback {
    final RecommendMobileGamesActivity activity;
    final int pageIndex;

    MobileGamesLoadCallback(final RecommendMobileGamesActivity activity,
                            final int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc,
                              List gameInfos) {
        activity.gameList.stopLoadMore();
        activity.gameList.stopRefresh();
        // Only hour and minute are shown as the last refresh time, for example 14:05.
        final SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
        String date = sDateFormat.format(new Date());
        activity.gameList.setRefreshTime(date);
        activity.hideProgressDialog();

        if (resultCode == 0) {
            activity.noDataLayout.setVisibility(View.GONE);
            // Page 1 is a refresh, so old rows are dropped first; later pages are appended.
            if (pageIndex == 1) {
                activity.gameItems.clear();
            }
            activity.gameItems.addAll(gameInfos);

            if (activity.gameItems.size() == 0 || activity.gameItems == null) {
                activity.mobileAdapter.notifyDataSetChanged();
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.showNoData(R.drawable.v6_no_msg, activity.getResources()
                        .getString(R.string.recom_no_data_phone_title));
            } else {
                // The next load-more asks for the page after this one; loading page 1 sets
                // currentPage to 2.
                RecommendMobileGamesActivity.currentPage = pageIndex + 1;
                activity.mobileAdapter.notifyDataSetChanged();
                // A short page means there is nothing more to load
                if (gameInfos.size() < 10) {
                    // Pages are taken to hold 10 items. A last page of 7 items turns pull-up
                    // loading off, while a page of exactly 10 keeps it on.
                    activity.gameList.setPullLoadEnable(false);
                } else {
                    activity.gameList.setPullLoadEnable(true);
                }

            }
        }
    }
}
