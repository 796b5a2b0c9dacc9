/*
 * Forwards a click on the news view to RecommendNewDetailActivity_.onNewsClick, using the activity
 * reference given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailNewsClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailNewsClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onNewsClick();
	}
}
