/*
 * Forwards a click on the forum view to RecommendNewDetailActivity_.onForumClick, using the
 * activity reference given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailForumClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailForumClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onForumClick();
	}
}
