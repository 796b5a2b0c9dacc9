/*
 * Forwards a tap on its view to the assistant detail activity's goBack, holding that activity for
 * the listener's lifetime.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class AssistantDetailBackClickListener implements View.OnClickListener {
	
	final RecommendGameAssistantDetailActivity_ activity;
	
	AssistantDetailBackClickListener(RecommendGameAssistantDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.goBack();
	}

}
