/*
 * Completes the expand step when its animation ends, in the reverse of CollapseAnimationListener.
 * It clears the pager's animation and applies the expanded layout. It then limits the scroll
 * view's disable range to the activity's disableRangeHeight, clears the collapsed flag and shows
 * the bottom bar again.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {

    final RecommendGameAssistantDetailActivity activity;

    ExpandAnimationListener(RecommendGameAssistantDetailActivity recommendapphome2activity) {
        activity = recommendapphome2activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.viewPager.clearAnimation();
        activity.applyExpandedLayout();
        activity.scrollView.setScrollDisableYRange(0.0F, activity.disableRangeHeight);
        activity.collapsed = false;
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
