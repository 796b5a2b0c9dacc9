/*
 * Makes the detail activity's header view visible only after the fade-in animation finishes; start
 * and repeat events change nothing. FadeOutAnimationListener does the reverse and hides the header
 * when its own animation ends.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {

    final RecommendGameAssistantDetailActivity activity;

    FadeInAnimationListener(RecommendGameAssistantDetailActivity recommendapphome2activity) {
        activity = recommendapphome2activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
