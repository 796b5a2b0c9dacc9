/*
 * Chains two view animations on the dynamic password fragment. When the watched animation ends,
 * the tip text becomes visible and runs the first stored animation while the hand image runs the
 * second.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;
import android.view.animation.Animation;

class FadeSwapAnimationListener implements Animation.AnimationListener {
   final DynamicPasswordFragment fragment;
   final Animation firstAnimation;
   final Animation secondAnimation;

   FadeSwapAnimationListener(DynamicPasswordFragment fragment, Animation firstAnimation, Animation secondAnimation) {
      this.fragment = fragment;
      this.firstAnimation = firstAnimation;
      this.secondAnimation = secondAnimation;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // The tip text was set INVISIBLE in onAnimationStart, so it has to be made visible again
      // before its animation can be seen.
      this.fragment.tipText.setVisibility(View.VISIBLE);
      this.fragment.tipText.startAnimation(this.firstAnimation);
      this.fragment.handImage.startAnimation(this.secondAnimation);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      // At start the people layout is shown, and the tip text is hidden but keeps its space.
      this.fragment.peopleLayout.setVisibility(View.VISIBLE);
      this.fragment.tipText.setVisibility(View.INVISIBLE);
   }
}
