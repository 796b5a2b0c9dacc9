/*
 * Handles the game-list response for RecommendGameAssistantActivity. It always stops the list's
 * refresh and load-more states and hides the progress dialog. On code 0, a null or empty list
 * shows the empty view; any other list replaces the activity's gameList and notifies the adapter.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class GameListCallback implements ListCallback {
	
	final RecommendGameAssistantActivity activity;
	
	GameListCallback(RecommendGameAssistantActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(int i, String s, List list) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.hideProgressDialog();
		if (i == 0) {
			if (list == null || list.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.showEmptyView(R.drawable.v6_no_msg, activity.getResources().getString(R.string.recom_no_data_assist_title));
			} else {
				activity.gameList.clear();
				activity.gameList.addAll(list);
				activity.gameAdapter.notifyDataSetChanged();
			}
		}
	}
}
