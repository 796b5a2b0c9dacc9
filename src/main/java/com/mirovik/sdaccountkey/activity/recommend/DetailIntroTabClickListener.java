/*
 * Forwards a click on the intro tab to RecommendNewDetailActivity_.selectIntroTab, the same call
 * DetailPageChangeListener makes for page 0.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailIntroTabClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailIntroTabClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.selectIntroTab();
	}
}
