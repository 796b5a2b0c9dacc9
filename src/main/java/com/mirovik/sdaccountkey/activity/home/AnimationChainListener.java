/*
 * Restarts the fragment's five-step animation chain each time a watched animation ends. It does
 * this by posting a runnable that hands the same five stored animations back to the fragment 10 ms
 * later.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.os.Handler;
import android.view.animation.Animation;

class AnimationChainListener implements Animation.AnimationListener {
   final HomeAccountNewFragment fragment;
   final Animation firstAnimation;
   final Animation secondAnimation;
   final Animation thirdAnimation;
   final Animation fourthAnimation;
   final Animation fifthAnimation;

   AnimationChainListener(HomeAccountNewFragment fragment, Animation firstAnimation, Animation secondAnimation, Animation thirdAnimation, Animation fourthAnimation, Animation fifthAnimation) {
      this.fragment = fragment;
      this.firstAnimation = firstAnimation;
      this.secondAnimation = secondAnimation;
      this.thirdAnimation = thirdAnimation;
      this.fourthAnimation = fourthAnimation;
      this.fifthAnimation = fifthAnimation;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // The listener detaches itself first, so a later end of this same animation object does not
      // post another replay through it.
      animation.setAnimationListener(null);
      Handler handler = new Handler();
      // Posting the replay lets this end callback return before the chain starts again.
      handler.postDelayed(new AnimationChainRunnable(this), 10L);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
