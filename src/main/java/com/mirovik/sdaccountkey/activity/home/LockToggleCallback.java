/*
 * Handles the reply to the all-account lock request. On failure it hides loading and inverts
 * lockEnabled, then sets the switch and status text to match. On success it fetches the account
 * list, which LockToggleListCallback applies.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class LockToggleCallback implements ErrorCallback {
   final LockStateRunnable holder;

   LockToggleCallback(LockStateRunnable holder) {
      this.holder = holder;
   }

   @Override
   public void onError(int statusCode, String message) {
      if(statusCode != 0) {
         this.holder.holder.fragment.hideLoading();
         // The switch and status text are both set from the inverted flag, so all three stay in
         // step.
         this.holder.holder.fragment.lockEnabled = !this.holder.holder.fragment.lockEnabled;
         this.holder.holder.fragment.safetySwitch.setNowChoose(this.holder.holder.fragment.lockEnabled);
         if(this.holder.holder.fragment.lockEnabled) {
            this.holder.holder.fragment.statusText.setText("安全开关：账号和点券已冻结");
         } else {
            this.holder.holder.fragment.statusText.setText("安全开关：一键冻结账号和点券");
         }

      } else {
         this.holder.holder.fragment.lockManager.getAccountList(new LockToggleListCallback(this));
      }
   }
}
