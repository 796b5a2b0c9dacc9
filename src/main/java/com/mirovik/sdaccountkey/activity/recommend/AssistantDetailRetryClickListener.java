/*
 * Sends a tap to the assistant detail activity's reload, the same call the reload listener makes
 * on its view.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class AssistantDetailRetryClickListener implements View.OnClickListener {
	
	final RecommendGameAssistantDetailActivity_ activity;
	
	AssistantDetailRetryClickListener(RecommendGameAssistantDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.reload();
	}

}
