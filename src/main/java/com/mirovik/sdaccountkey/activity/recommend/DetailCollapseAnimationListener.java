/*
 * Finishes a collapse of the detail screen. When the animation ends, it clears the animation from
 * contentLayout and limits the scroll-disabled range to 0..collapsedRangeY. It then calls
 * onCollapseEnd, marks the activity as collapsed and shows the pull-up hint.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

// 动画监听
class DetailCollapseAnimationListener implements Animation.AnimationListener {
	final RecommendNewDetailActivity activity;

	DetailCollapseAnimationListener(RecommendNewDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.contentLayout.clearAnimation();
		activity.scrollView.setScrollDisableYRange(0, activity.collapsedRangeY);
		activity.onCollapseEnd();
		// DetailScrollListener reads this flag to choose between collapse and expand, so it has to
		// match the layout that is now shown.
		activity.isExpanded = false;
		activity.pullUpHintView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
