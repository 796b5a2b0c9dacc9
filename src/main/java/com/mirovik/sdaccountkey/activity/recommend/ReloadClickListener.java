/*
 * Forwards a click to reload on the generated detail activity,
 * RecommendGameAssistantDetailActivity_.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final RecommendGameAssistantDetailActivity_ activity;

	ReloadClickListener(RecommendGameAssistantDetailActivity_ recommendapphome2activity_) {
		activity = recommendapphome2activity_;
	}

	@Override
	public void onClick(View view) {
		activity.reload();
	}
}
