/*
 * Completes the return from full screen when the pager's animation ends: normal layout, the scroll
 * range back to the pager height, the flag cleared and the details shown again.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

class RestoreAnimationListener implements Animation.AnimationListener {

    final RecommendDetailActivity activity;

    RestoreAnimationListener(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.picPager.clearAnimation();
        activity.applyNormalLayout();
        activity.scrollView.setScrollDisableYRange(0f, activity.pagerHeight);
        // Cleared after the layout change, so ScrollRangeUpCallback sees normal mode only once it
        // is in place.
        activity.isFullScreen = false;
        activity.detailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
