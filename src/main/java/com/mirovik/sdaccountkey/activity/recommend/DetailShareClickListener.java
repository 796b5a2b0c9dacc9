/*
 * Forwards a click on the share view to RecommendNewDetailActivity_.onShareClick, using the
 * activity reference given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailShareClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailShareClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onShareClick();
	}
}
