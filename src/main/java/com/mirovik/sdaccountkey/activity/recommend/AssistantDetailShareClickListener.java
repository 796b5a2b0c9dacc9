/*
 * Forwards a tap on its view to the assistant detail activity's share, holding that activity for
 * the listener's lifetime.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class AssistantDetailShareClickListener implements View.OnClickListener {
	
	final RecommendGameAssistantDetailActivity_ activity;
	
	AssistantDetailShareClickListener(RecommendGameAssistantDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.share();
	}

}
