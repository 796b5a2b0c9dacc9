/*
 * Forwards a click on the more-activities entry to
 * RecommendNewHomeFragment_.onMoreActivitiesClick, using the fragment given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class HomeMoreActivitiesClickListener implements View.OnClickListener {
	final RecommendNewHomeFragment_ fragment;

	HomeMoreActivitiesClickListener(RecommendNewHomeFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onMoreActivitiesClick();
	}
}
