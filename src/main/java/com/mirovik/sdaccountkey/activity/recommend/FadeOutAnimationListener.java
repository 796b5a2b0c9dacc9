/*
 * Hides the detail activity's header view with GONE when the fade-out animation ends, so the
 * header takes no layout space afterwards. FadeInAnimationListener makes it visible again at the
 * end of its animation.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {

    final RecommendGameAssistantDetailActivity activity;

    FadeOutAnimationListener(RecommendGameAssistantDetailActivity recommendapphome2activity) {
        activity = recommendapphome2activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.headerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
