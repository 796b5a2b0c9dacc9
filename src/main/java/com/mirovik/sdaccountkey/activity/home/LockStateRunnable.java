/*
 * Applies the fragment's current lockEnabled value to all accounts through the lock manager, with
 * LockToggleCallback handling the reply.
 */
package com.mirovik.sdaccountkey.activity.home;

class LockStateRunnable implements Runnable {
   final ResetAnimationListener holder;

   LockStateRunnable(ResetAnimationListener holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      this.holder.fragment.lockManager.setAllAccountLock(this.holder.fragment.lockEnabled, new LockToggleCallback(this));
   }
}
