/*
 * Applies a rank-list response to GaskRankList. It replaces or appends the items, then sets the
 * list view's tag and the footer text from the page size, a failed load or an empty list. loadMode
 * picks replace (1, 2, 4) or append (3), and modes 2 and 4 also scroll back to the top. Every call
 * ends by hiding the footer progress and calling updateInfo.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class GaskRankLoadCallback implements ListCallback {
	final GaskRankList rankList;
	final int loadMode;

	GaskRankLoadCallback(GaskRankList rankList, int loadMode) {
		this.rankList = rankList;
		this.loadMode = loadMode;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(int requestCode, String message,
			List rankItems) {
		if (requestCode == 0 && rankItems != null) {
			switch (loadMode) {
			case 1:
			case 2:
			case 4:
				// 刷新加载
				rankList.rankItems.clear();
				rankList.rankItems.addAll(rankItems);
				rankList.adapter.notifyDataSetChanged();
				break;
			case 3:
				// 下一页加载
				rankList.rankItems.addAll(rankItems);
				rankList.adapter.notifyDataSetChanged();
				break;
			}

			// Fewer than 20 items sets tag 3 and a final footer text; exactly 20 sets tag 1 and
			// the load-more text; more than 20 changes neither. For example, a page of 12 gives
			// tag 3.
			if (rankItems.size() < 20) {
				rankList.listView.setTag(3);
				rankList.adapter.notifyDataSetChanged();
				if (rankList.catalog == 6) {
					rankList.moreText.setText(R.string.gask_load_home_more);
				} else {
					rankList.moreText.setText(R.string.gask_load_full);
				}
			} else if (rankItems.size() == 20) {
				rankList.listView.setTag(1);
				rankList.adapter.notifyDataSetChanged();
				rankList.moreText.setText(R.string.gask_load_more);
			}
		} else {
			rankList.listView.setTag(1);
			rankList.moreText.setText(R.string.gask_load_error);
		}

		// This check runs after either branch, so an empty adapter overrides the texts above with
		// tag 4 and an empty message, even after an error.
		if (rankList.adapter.getCount() == 0) {
			rankList.listView.setTag(4);
			if (rankList.catalog == 5) {
				rankList.moreText.setText(R.string.gask_load_ans_empty);
			} else {
				rankList.moreText.setText(R.string.gask_load_empty);
			}
		}
		rankList.footerProgress.setVisibility(View.GONE);

		if (loadMode == 2) {
			rankList.listView.setSelection(0);
		} else if (loadMode == 4) {
			rankList.listView.setSelection(0);
		}
		rankList.updateInfo();
	}
}
