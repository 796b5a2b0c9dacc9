/*
 * Handles the server reply to a remove-from-blacklist request from the card. It closes the
 * progress dialog, then on code 0 clears the blacklisted state, refreshes the view and shows a
 * success toast.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class RemoveBlacklistCallback implements JsonObjectCallback {
  final TXZPersonalInfoCardActivity activity;

  RemoveBlacklistCallback(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(int resultCode, String tips, JSONObject result) {
    activity.hideProgressDialog();

    // Any other code leaves isInBlacklist as it was and shows the server's tips text.
    if (resultCode == 0) {
      activity.isInBlacklist = false;
      activity.updateBlacklistView();

      CommonUtils.showToast(activity, "移出黑名单成功！");
    } else {
      CommonUtils.showToast(activity, tips);
    }
  }
}
