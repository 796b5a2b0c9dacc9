/*
 * Posted by HomeAccountTransitionListener 10 ms after the last transition step; when run, it makes
 * the fragment finish the sequence.
 */
package com.mirovik.sdaccountkey.activity.home;

class TransitionDelayRunnable implements Runnable {
   final HomeAccountTransitionListener parent;

   TransitionDelayRunnable(HomeAccountTransitionListener parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.fragment.finishSequence();
   }
}
