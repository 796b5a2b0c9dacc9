/*
 * Slip-button listener on the VIP permission page; it saves each new switch value through
 * saveVipPublic under the push-login preference key.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

class VipPermissionChangedListener implements SlipButton.OnChangedListener {
  final TXZPersonalVipPermissionActivity activity;

  VipPermissionChangedListener(TXZPersonalVipPermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnChanged(boolean newValue) {
    activity.saveVipPublic(PushLoginClient.getPushLoginPrefKey(), newValue);
  }
}
