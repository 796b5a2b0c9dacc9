/*
 * Forwards a click on the gift tab to RecommendNewDetailActivity_.selectGiftTab, the same call
 * DetailPageChangeListener makes for page 1.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailGiftTabClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailGiftTabClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.selectGiftTab();
	}
}
