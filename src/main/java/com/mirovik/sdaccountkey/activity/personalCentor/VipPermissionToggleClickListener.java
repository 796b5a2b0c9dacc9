/*
 * Toggles whether the VIP level is shown. It reads the stored "txz_user_isshowviplevel" flag and
 * asks the activity to save the opposite value under the push-login preference key.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class VipPermissionToggleClickListener implements View.OnClickListener {
  final TXZPersonalVipPermissionActivity activity;

  VipPermissionToggleClickListener(TXZPersonalVipPermissionActivity activity) {
    this.activity = activity;
  }

  /**
   * Saves the inverse of the stored visibility, as GaskPermissionClickListener does.
   */
  @Override
  public void onClick(View arg0) {
    PushLoginClient client = new PushLoginClient(activity);
    client.release();

    // 取当前状态的反值
    boolean newValue = false;
    // A missing flag counts as true, so the first click saves false; a stored false saves true.
    if (!PrefUtils.getBoolean2("txz_user_isshowviplevel", true, activity)) {
      newValue = true;
    }

    Log.d(TXZPersonalVipPermissionActivity.TAG, "newValue[" + newValue + "]");

    activity.saveVipPublic(PushLoginClient.getPushLoginPrefKey(), newValue);
  }
}
