/*
 * Forwards a click on the PC games entry to RecommendNewHomeFragment_.onPcGamesClick, using the
 * fragment given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class HomePcGamesClickListener implements View.OnClickListener {
	final RecommendNewHomeFragment_ fragment;

	HomePcGamesClickListener(RecommendNewHomeFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onPcGamesClick();
	}
}
