/*
 * Carries the requested visibility value with a save request. When the reply arrives, it passes
 * code, tips and that value to onSaveResult; the reply's string body is not forwarded.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class VipPermissionResultCallback implements UserStringResultListener {
  final TXZPersonalVipPermissionActivity activity;
  /**
   * Holds the value that was requested, since the reply is not used to learn which value was
   * saved.
   */
  final boolean enabled;

  VipPermissionResultCallback(TXZPersonalVipPermissionActivity activity, boolean enabled) {
    this.activity = activity;
    this.enabled = enabled;
  }

  @Override
  public void onStringResult(int resultCode, String tips, String result) {
    activity.onSaveResult(resultCode, tips, enabled);
  }
}
