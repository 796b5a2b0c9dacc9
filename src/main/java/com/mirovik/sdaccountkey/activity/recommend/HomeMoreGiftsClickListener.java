/*
 * Forwards a click on the more-gifts entry to RecommendNewHomeFragment_.onMoreGiftsClick, using
 * the fragment given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class HomeMoreGiftsClickListener implements View.OnClickListener {
	final RecommendNewHomeFragment_ fragment;

	HomeMoreGiftsClickListener(RecommendNewHomeFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onMoreGiftsClick();
	}
}
