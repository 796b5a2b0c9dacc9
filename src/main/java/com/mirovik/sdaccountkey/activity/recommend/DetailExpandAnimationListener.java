/*
 * Finishes an expand of the detail screen. When the animation ends, it clears the animation and
 * calls onExpandEnd. It then disables scrolling across the whole screen height, sets isExpanded
 * and hides the pull-up hint.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;

class DetailExpandAnimationListener implements Animation.AnimationListener {
	final RecommendNewDetailActivity activity;

	DetailExpandAnimationListener(RecommendNewDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.contentLayout.clearAnimation();
		activity.onExpandEnd();
		DisplayMetrics dm = activity.getmDisplayMetrics();
		// heightPixels as the upper bound covers every Y on screen; on a display 1920 pixels tall
		// the range is 0..1920.
		activity.scrollView.setScrollDisableYRange(0, dm.heightPixels);
		activity.isExpanded = true;
		activity.pullUpHintView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
