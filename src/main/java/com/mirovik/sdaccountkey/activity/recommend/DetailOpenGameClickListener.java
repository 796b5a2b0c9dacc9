/*
 * Forwards a click on the open-game view to RecommendNewDetailActivity_.onOpenGameClick, using the
 * activity reference given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailOpenGameClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailOpenGameClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onOpenGameClick();
	}
}
