/*
 * Forwards a click on the detail screen's back view to RecommendNewDetailActivity_.onBackClick,
 * using the activity reference given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailBackClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackClick();
	}
}
