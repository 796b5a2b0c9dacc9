/*
 * On the timer thread, sends empty message 6 to the fragment's refreshHandler, so the handling
 * moves onto that handler's thread.
 */
package com.mirovik.sdaccountkey.activity.home;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {
   final DynamicPasswordFragment fragment;

   PollTimerTask(DynamicPasswordFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      this.fragment.refreshHandler.sendEmptyMessage(6);
   }
}
