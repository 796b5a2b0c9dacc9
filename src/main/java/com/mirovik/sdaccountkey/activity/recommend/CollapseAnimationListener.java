/*
 * Completes the collapse of the detail screen when the animation ends. It clears the pager's
 * animation and applies the collapsed layout. It then passes a disable range from 0 to the full
 * display height to the scroll view, sets collapsed to true and hides the bottom bar.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;

class CollapseAnimationListener implements Animation.AnimationListener {
	
	final RecommendGameAssistantDetailActivity activity;
	
	CollapseAnimationListener(RecommendGameAssistantDetailActivity recommendapphome2activity) {
		activity = recommendapphome2activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.viewPager.clearAnimation();
		activity.applyCollapsedLayout();
		DisplayMetrics displaymetrics = activity.getmDisplayMetrics();
		activity.scrollView.setScrollDisableYRange(0.0F, displaymetrics.heightPixels);
		activity.collapsed = true;
		activity.bottomLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {	
		
	}
	
	@Override
	public void onAnimationStart(Animation animation) {	
		
	}
}
