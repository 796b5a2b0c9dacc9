/*
 * Sends a tap to the assistant detail activity's reload, which is the same call the retry listener
 * makes.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class AssistantDetailReloadClickListener implements View.OnClickListener {
	
	final RecommendGameAssistantDetailActivity_ activity;
	
	AssistantDetailReloadClickListener(RecommendGameAssistantDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.reload();
	}

}
