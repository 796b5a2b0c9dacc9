/*
 * Sets the activity's header and footer to VISIBLE when the animation it is attached to ends,
 * undoing HideViewsAnimationListener; start and repeat are ignored.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

class ShowViewsAnimationListener implements Animation.AnimationListener {

    final RecommendDetailActivity activity;

    ShowViewsAnimationListener(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.headerView.setVisibility(View.VISIBLE);
        activity.footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
