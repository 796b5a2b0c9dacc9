/*
 * Handles a change of the safety slip switch. If the fragment refuses the toggle, the switch is
 * set back to Constants.isTestMode. Otherwise an event naming the on or off action goes through
 * the application's account store, and the fragment applies the new checked state.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.util.view.HomeAccountSlipButton;

class SafetySwitchListener implements HomeAccountSlipButton.OnChangedListener {
   final HomeAccountNewFragment fragment;

   SafetySwitchListener(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(boolean checked) {
      if(!this.fragment.canToggleSafety()) {
         this.fragment.safetySwitch.setNowChoose(Constants.isTestMode);
      } else {
         if(checked) {
            AkApplication.getAccountStore().sendEvent("安全开关", "开启安全开关");
         } else {
            AkApplication.getAccountStore().sendEvent("安全开关", "关闭安全开关");
         }

         this.fragment.applySafetyChange(checked);
      }
   }
}
