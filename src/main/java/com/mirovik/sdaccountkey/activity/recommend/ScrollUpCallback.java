/*
 * Picks expand or collapse when the scroll view reports a gesture inside its disable range.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.util.view.RecommendScrollView;

class ScrollUpCallback implements RecommendScrollView.ScrollInDisableRangeUpActionCallback {
	
	final RecommendGameAssistantDetailActivity activity;
	
	ScrollUpCallback(RecommendGameAssistantDetailActivity recommendapphome2activity) {
		activity = recommendapphome2activity;
	}
	
	@Override
	public void handleScrollInDisableRangeUpAction(
			float deltaX, float deltaY) {
		// Mostly sideways gestures are ignored: deltaX 50 with deltaY 20 returns here because 50 >
		// 40, while deltaX 30 goes on.
		if (Math.abs(deltaX) > Math.abs(deltaY) + 20F) {
			return;
		}

		// A non-negative deltaY toggles the state, while a negative one can only expand.
		if (deltaY >= 0) {
			if (activity.collapsed) {
				activity.expand();
			} else {
				activity.collapse();
			}
		} else if (activity.collapsed) {
			activity.expand();
		}

	}
}
