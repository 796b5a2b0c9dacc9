/*
 * Finishes the switch to full screen once the picture pager's animation ends; only onAnimationEnd
 * does any work.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;

class FullScreenAnimationListener implements Animation.AnimationListener {

    final RecommendDetailActivity activity;

    FullScreenAnimationListener(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The finished animation is cleared before the layout swap, so it no longer applies to the
        // pager.
        activity.picPager.clearAnimation();
        activity.applyFullScreenLayout();
        DisplayMetrics mDisplayMetrics = activity.getmDisplayMetrics();
        // The disabled range becomes 0 to the full screen height, where RestoreAnimationListener
        // sets it back to 0 to pagerHeight.
        activity.scrollView.setScrollDisableYRange(0f, mDisplayMetrics.heightPixels);
        // The flag is set after the layout change, so ScrollRangeUpCallback sees full-screen mode
        // only once it is in place.
        activity.isFullScreen = true;
        activity.detailLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
