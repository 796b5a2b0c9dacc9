/*
 * Handles the server reply to an add-to-blacklist request from the personal info card. It closes
 * the progress dialog first. On result code 0 it marks the user as blacklisted, refreshes the view
 * and shows a success toast. Otherwise it shows the server's tips text.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class AddBlacklistCallback implements JsonObjectCallback {
  final TXZPersonalInfoCardActivity activity;

  AddBlacklistCallback(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(int resultCode, String tips, JSONObject result) {
    // Closed before the result check so the spinner goes away on failure as well as success.
    activity.hideProgressDialog();

    if (resultCode == 0) {
      activity.isInBlacklist = true; // 加入黑名单成功
      activity.updateBlacklistView();

      CommonUtils.showToast(activity, "加入黑名单成功！");
    } else {
      CommonUtils.showToast(activity, tips);
    }
  }
}
