/*
 * Hides the title bar and the tab bar once the hide animation has ended, so both bars stay on
 * screen while it plays. Start and repeat events do nothing.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

// 动画相关
class DetailHideViewsAnimationListener implements Animation.AnimationListener {
    final RecommendNewDetailActivity activity;

    DetailHideViewsAnimationListener(
            RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // GONE rather than INVISIBLE also gives their space back to the layout.
        activity.titleBar.setVisibility(View.GONE);
        activity.tabBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
