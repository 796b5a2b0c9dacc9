/*
 * Last step of the lock toggle chain, reaching the fragment through three holder links. A failed
 * list request rolls back lockEnabled, the switch and the status text just as LockToggleCallback
 * does. A successful one replaces the fragment's account list with the result and refreshes the
 * display.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.util.List;

class LockToggleListCallback implements ListFlagListener {
   final LockToggleCallback holder;

   LockToggleListCallback(LockToggleCallback holder) {
      this.holder = holder;
   }

   @Override
   public void onListFlag(int statusCode, String message, List result, int totalCount) {
      if(statusCode != 0) {
         this.holder.holder.holder.fragment.hideLoading();
         this.holder.holder.holder.fragment.lockEnabled = !this.holder.holder.holder.fragment.lockEnabled;
         this.holder.holder.holder.fragment.safetySwitch.setNowChoose(this.holder.holder.holder.fragment.lockEnabled);
         if(this.holder.holder.holder.fragment.lockEnabled) {
            this.holder.holder.holder.fragment.statusText.setText("安全开关：账号和点券已冻结");
         } else {
            this.holder.holder.holder.fragment.statusText.setText("安全开关：一键冻结账号和点券");
         }

      } else {
         // Clearing before addAll replaces the list instead of appending to it, so accounts from
         // an earlier load do not appear twice.
         this.holder.holder.holder.fragment.accountList.clear();
         this.holder.holder.holder.fragment.accountList.addAll(result);
         this.holder.holder.holder.fragment.refreshAccountList();
      }
   }
}
