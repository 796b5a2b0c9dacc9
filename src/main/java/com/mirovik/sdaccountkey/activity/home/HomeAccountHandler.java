/*
 * Main-thread handler for PollingThread's messages. Message 4 ends the sequence and clears the
 * fragment's waiting flag, message 10 makes the fragment poll the account state once, and other
 * codes are ignored.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.os.Handler;
import android.os.Message;

class HomeAccountHandler extends Handler {
   final HomeAccountNewFragment fragment;

   HomeAccountHandler(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
         case 4:
            this.fragment.finishSequence();
            this.fragment.waiting = false;
            break;
         case 10:
            this.fragment.pollAccountState();
      }

   }
}
