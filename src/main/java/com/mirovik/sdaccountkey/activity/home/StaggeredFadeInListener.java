/*
 * Replaces the home screen's text display with four cards that appear one after another. The end
 * callback gives each card its own fade-and-slide animation, and each one starts 500 ms after the
 * one before.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class StaggeredFadeInListener implements Animation.AnimationListener {
   final HomeAccountNewFragment fragment;

   StaggeredFadeInListener(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // The progress view is removed, and the cards are made visible before their animations
      // start.
      this.fragment.progressView.setVisibility(View.GONE);
      this.fragment.cardOne.setVisibility(View.VISIBLE);
      this.fragment.cardTwo.setVisibility(View.VISIBLE);
      this.fragment.cardThree.setVisibility(View.VISIBLE);
      this.fragment.cardFour.setVisibility(View.VISIBLE);
      // Each card's AnimationSet pairs a 500 ms fade from transparent to opaque with a 500 ms
      // slide from 50 px below its place. Passing true makes the parts share the set's
      // interpolator.
      AnimationSet animSet = new AnimationSet(true);
      // This one variable holds the fade and then the slide in turn; it is typed Object and cast
      // to Animation at every use.
      Object alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      animSet.addAnimation((Animation)alphaAnimation);
      alphaAnimation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(0L);
      animSet.addAnimation((Animation)alphaAnimation);
      // Each set is started as soon as it is built. A fresh set is then made for the next card, so
      // each card keeps its own start offsets.
      this.fragment.cardOne.startAnimation(animSet);
      // Both parts for card two start 500 ms in, when card one has finished.
      animSet = new AnimationSet(true);
      alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(500L);
      animSet.addAnimation((Animation)alphaAnimation);
      alphaAnimation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(500L);
      animSet.addAnimation((Animation)alphaAnimation);
      this.fragment.cardTwo.startAnimation(animSet);
      // Card three waits 1000 ms, two steps of 500 ms.
      animSet = new AnimationSet(true);
      alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(1000L);
      animSet.addAnimation((Animation)alphaAnimation);
      alphaAnimation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(1000L);
      animSet.addAnimation((Animation)alphaAnimation);
      this.fragment.cardThree.startAnimation(animSet);
      // Card four starts at 1500 ms and ends at 2000 ms, so all four cards are in place two
      // seconds after the watched animation ends.
      animSet = new AnimationSet(true);
      alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(1500L);
      animSet.addAnimation((Animation)alphaAnimation);
      alphaAnimation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      ((Animation)alphaAnimation).setDuration(500L);
      ((Animation)alphaAnimation).setStartOffset(1500L);
      animSet.addAnimation((Animation)alphaAnimation);
      this.fragment.cardFour.startAnimation(animSet);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      // Running text animations are cleared first. Then name, code, hint and subtitle are hidden
      // but keep their layout space.
      this.fragment.nameText.clearAnimation();
      this.fragment.codeText.clearAnimation();
      this.fragment.codeText.setVisibility(View.INVISIBLE);
      this.fragment.nameText.setVisibility(View.INVISIBLE);
      this.fragment.hintView.setVisibility(View.INVISIBLE);
      this.fragment.subtitleView.setVisibility(View.INVISIBLE);
   }
}
