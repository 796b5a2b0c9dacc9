package com.mirovik.sdaccountkey.activity.home;

import android.os.Handler;
import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
   final HomeAccountNewFragment fragment;

   ResetAnimationListener(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // After the card state reset, items six to eight and the progress view are removed (8). The
      // lock state is applied 10 ms later.
      this.fragment.resetCardState();
      this.fragment.progressView.setVisibility(8);
      this.fragment.itemEight.setVisibility(8);
      this.fragment.itemSeven.setVisibility(8);
      this.fragment.itemSix.setVisibility(8);
      Handler handler = new Handler();
      handler.postDelayed(new LockStateRunnable(this), 10L);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      // At start, items one to five are hidden (4) but keep their layout space.
      this.fragment.itemOne.setVisibility(4);
      this.fragment.itemTwo.setVisibility(4);
      this.fragment.itemThree.setVisibility(4);
      this.fragment.itemFour.setVisibility(4);
      this.fragment.itemFive.setVisibility(4);
   }
}
