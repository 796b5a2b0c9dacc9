/*
 * Hands the home screen over from the text views to two cards. The text views are hidden when the
 * watched animation starts. When it ends, the progress view is removed and cardA and cardB fade in
 * while sliding up into place, one after the other.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class PartialFadeInListener implements Animation.AnimationListener {
   final HomeAccountNewFragment fragment;

   PartialFadeInListener(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.fragment.progressView.setVisibility(View.GONE);
      this.fragment.cardA.setVisibility(View.VISIBLE);
      this.fragment.cardB.setVisibility(View.VISIBLE);
      // Each card gets an AnimationSet of a 500 ms fade from transparent to opaque and a 500 ms
      // move from 50 px below to its place. Passing true makes both parts share the set's
      // interpolator.
      AnimationSet animSet = new AnimationSet(true);
      Object alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      animSet.addAnimation((Animation)alphaAnimation);
      alphaAnimation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(0L);
      animSet.addAnimation((Animation)alphaAnimation);
      this.fragment.cardA.startAnimation(animSet);
      // A new set is built for the second card, and its parts start 500 ms late, so cardB begins
      // as cardA finishes and the whole entrance takes one second.
      animSet = new AnimationSet(true);
      alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(500L);
      animSet.addAnimation((Animation)alphaAnimation);
      alphaAnimation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(500L);
      animSet.addAnimation((Animation)alphaAnimation);
      this.fragment.cardB.startAnimation(animSet);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      // Text animations are cleared before the four text views are hidden.
      this.fragment.nameText.clearAnimation();
      this.fragment.codeText.clearAnimation();
      this.fragment.codeText.setVisibility(View.INVISIBLE);
      this.fragment.nameText.setVisibility(View.INVISIBLE);
      this.fragment.hintView.setVisibility(View.INVISIBLE);
      this.fragment.subtitleView.setVisibility(View.INVISIBLE);
   }
}
