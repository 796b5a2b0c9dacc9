/*
 * When the watched animation ends, posts a TextSwitchRunnable with no delay, so the name and code
 * texts move on to the next account.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.os.Handler;
import android.view.animation.Animation;

class DelayedAnimationEndListener implements Animation.AnimationListener {
   final HomeAccountNewFragment fragment;

   DelayedAnimationEndListener(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      Handler handler = new Handler();
      // Even a 0 ms post queues the work behind the current main-thread message instead of running
      // it inside the animation callback.
      handler.postDelayed(new TextSwitchRunnable(this), 0L);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
