/*
 * Forwards a click on the mobile games entry to RecommendNewHomeFragment_.onMobileGamesClick,
 * using the fragment given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class HomeMobileGamesClickListener implements View.OnClickListener {
	final RecommendNewHomeFragment_ fragment;

	HomeMobileGamesClickListener(RecommendNewHomeFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onMobileGamesClick();
	}
}
