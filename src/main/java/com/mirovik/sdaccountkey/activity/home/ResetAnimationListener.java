package com.mirovik.sdaccountkey.activity.home;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
   final HomeAccountNewFragment fragment;

   ResetAnimationListener(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // After the card state reset, items six to eight and the progress view are removed. The
      // lock state is applied 10 ms later.
      this.fragment.resetCardState();
      this.fragment.progressView.setVisibility(View.GONE);
      this.fragment.itemEight.setVisibility(View.GONE);
      this.fragment.itemSeven.setVisibility(View.GONE);
      this.fragment.itemSix.setVisibility(View.GONE);
      Handler handler = new Handler();
      handler.postDelayed(new LockStateRunnable(this), 10L);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      // At start, items one to five are hidden but keep their layout space.
      this.fragment.itemOne.setVisibility(View.INVISIBLE);
      this.fragment.itemTwo.setVisibility(View.INVISIBLE);
      this.fragment.itemThree.setVisibility(View.INVISIBLE);
      this.fragment.itemFour.setVisibility(View.INVISIBLE);
      this.fragment.itemFive.setVisibility(View.INVISIBLE);
   }
}
