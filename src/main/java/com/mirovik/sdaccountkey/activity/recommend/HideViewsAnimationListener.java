/*
 * Sets the activity's header and footer to GONE when the animation it is attached to ends; this is
 * the counterpart of ShowViewsAnimationListener, and start and repeat are ignored.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener {

    final RecommendDetailActivity activity;

    HideViewsAnimationListener(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, not INVISIBLE, so the two views also give up their layout space.
        activity.headerView.setVisibility(View.GONE);
        activity.footerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
