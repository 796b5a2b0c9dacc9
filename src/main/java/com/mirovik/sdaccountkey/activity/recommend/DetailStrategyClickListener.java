/*
 * Forwards a click on the strategy view to RecommendNewDetailActivity_.onStrategyClick, using the
 * activity reference given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailStrategyClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailStrategyClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onStrategyClick();
	}
}
