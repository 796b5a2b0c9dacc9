/*
 * Runs on the main thread after the posted delay. It gives the five animations stored in its
 * AnimationChainListener back to the fragment to play the chain again.
 */
package com.mirovik.sdaccountkey.activity.home;

class AnimationChainRunnable implements Runnable {
   final AnimationChainListener holder;

   AnimationChainRunnable(AnimationChainListener holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      this.holder.fragment.playAnimationChain(this.holder.firstAnimation, this.holder.secondAnimation, this.holder.thirdAnimation, this.holder.fourthAnimation, this.holder.fifthAnimation);
   }
}
