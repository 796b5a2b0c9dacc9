/*
 * Background loop that feeds the home fragment's uiHandler as long as pollingThread is not null.
 * Every 50 ms it sends message 10 to poll the account state. Once waiting is set and
 * animationProgress equals 350, it sends message 4 and stops.
 */
package com.mirovik.sdaccountkey.activity.home;

class PollingThread extends Thread {
   final HomeAccountNewFragment fragment;

   PollingThread(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   public void setWaiting(boolean waiting) {
      this.fragment.waiting = waiting;
   }

   @Override
   public void run() {
      while(this.fragment.pollingThread != null) {
         try {
            if(!this.fragment.waiting) {
               sleep(50L);
               this.fragment.uiHandler.sendEmptyMessage(10);
            } else {
               if(this.fragment.animationProgress != 350) {
                  sleep(50L);
                  this.fragment.uiHandler.sendEmptyMessage(10);
                  continue;
               }

               this.fragment.uiHandler.sendEmptyMessage(4);
               return;
            }
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

   }
}
