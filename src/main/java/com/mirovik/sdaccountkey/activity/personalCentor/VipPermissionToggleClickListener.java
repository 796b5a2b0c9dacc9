package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;

class VipPermissionToggleClickListener implements View.OnClickListener {
  final TXZPersonalVipPermissionActivity activity;

  VipPermissionToggleClickListener(TXZPersonalVipPermissionActivity activity) {
    this.activity = activity;
  }

  /**
   * Saves the inverse of the current push-login state. Open becomes false and closed becomes true.
   */
  @Override
  public void onClick(View arg0) {
    PushLoginClient client = new PushLoginClient(activity);
    client.release();

    // 取当前状态的反值
    boolean newValue = false;
    if (!client.isPushLoginOpen()) {
      newValue = true;
    }

    Log.d(TXZPersonalVipPermissionActivity.TAG, "newValue[" + newValue + "]");

    activity.saveVipPublic(PushLoginClient.getPushLoginPrefKey(), newValue);
  }
}
