/*
 * Puts the title bar and the tab bar back to VISIBLE when the show animation ends, undoing
 * DetailHideViewsAnimationListener. Start and repeat events do nothing.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

// 动画相关
class DetailShowViewsAnimationListener implements Animation.AnimationListener {
    final RecommendNewDetailActivity activity;
    DetailShowViewsAnimationListener(
            RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Both bars change together, so the header never shows one bar without the other.
        activity.titleBar.setVisibility(View.VISIBLE);
        activity.tabBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
