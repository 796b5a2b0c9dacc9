/*
 * Drives one step of the home account transition. On start, the first two stored animations run on
 * items one and three. On end, the listener checks whether the current index has reached the last
 * account. If so, it resets views, shows the cards and enables the safety switch, then either
 * finishes the sequence 10 ms later or runs a pending refresh. When the last account has not been
 * reached, or after a pending refresh, the remaining four animations play and item five is
 * removed.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class HomeAccountTransitionListener implements Animation.AnimationListener {
   final HomeAccountNewFragment fragment;
   final Animation firstAnimation;
   final Animation secondAnimation;
   final Animation thirdAnimation;
   final Animation fourthAnimation;
   final Animation fifthAnimation;
   final Animation sixthAnimation;

   HomeAccountTransitionListener(HomeAccountNewFragment fragment, Animation firstAnimation, Animation secondAnimation, Animation thirdAnimation, Animation fourthAnimation, Animation fifthAnimation, Animation sixthAnimation) {
      this.fragment = fragment;
      this.firstAnimation = firstAnimation;
      this.secondAnimation = secondAnimation;
      this.thirdAnimation = thirdAnimation;
      this.fourthAnimation = fourthAnimation;
      this.fifthAnimation = fifthAnimation;
      this.sixthAnimation = sixthAnimation;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      int totalItems = this.fragment.accountList.size();
      // Example: with 3 accounts and currentIndex 4, 3 >= 2 holds and the last-item branch runs;
      // with currentIndex 2, 1 >= 2 fails and only the final animations play.
      if(this.fragment.currentIndex - 1 >= totalItems - 1) {
         this.fragment.resetViews();
         this.fragment.showCards();
         this.fragment.safetySwitch.setEnabled(true);
         if(!this.fragment.pendingRefresh) {
            Handler handler = new Handler();
            handler.postDelayed(new TransitionDelayRunnable(this), 10L);
            return;
         }

         this.fragment.pendingRefresh = false;
         this.fragment.runPendingRefresh();
      }

      this.fragment.playFinalAnimations(this.thirdAnimation, this.fourthAnimation, this.fifthAnimation, this.sixthAnimation);
      this.fragment.itemFive.setVisibility(View.GONE);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      // Items two and four are removed first. Only items that are still visible get animated.
      this.fragment.itemTwo.setVisibility(View.GONE);
      this.fragment.itemFour.setVisibility(View.GONE);
      if(this.fragment.itemOne.getVisibility() == View.VISIBLE) {
         this.fragment.itemOne.startAnimation(this.firstAnimation);
      }

      if(this.fragment.itemThree.getVisibility() == View.VISIBLE) {
         this.fragment.itemThree.startAnimation(this.secondAnimation);
      }

   }
}
