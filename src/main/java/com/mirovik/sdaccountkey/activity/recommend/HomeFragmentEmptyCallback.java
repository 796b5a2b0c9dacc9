/*
 * Item-click callback for the home fragment that ignores every click; onItemClick has an empty
 * body and the class keeps no state.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

class HomeFragmentEmptyCallback implements ItemClickCallback {
	final RecommendNewHomeFragment fragment;

	HomeFragmentEmptyCallback(RecommendNewHomeFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onItemClick(RecommendInfo info) {
    }
}
