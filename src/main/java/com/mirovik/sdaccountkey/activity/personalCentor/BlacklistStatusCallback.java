/*
 * Reads whether the viewed user is blacklisted from a status reply and pushes that state into the
 * card activity.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class BlacklistStatusCallback implements JsonObjectCallback {
  final TXZPersonalInfoCardActivity activity;

  BlacklistStatusCallback(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(int errorCode, String tips, JSONObject result) {
    if (errorCode == 0) {
      try {
        // The payload arrives as a JSON string under "ResponseBody", so it is parsed a second
        // time. isBlack 1 means blacklisted; a missing field defaults to 0, meaning not
        // blacklisted.
        String resultBody = result.getString("ResponseBody");
        JSONObject resultBodyJson = new JSONObject(resultBody);
        activity.isInBlacklist = resultBodyJson.optInt("isBlack", 0) == 1; // 是否加入黑名单
        activity.updateBlacklistView();
      } catch (Exception e) {
        // Parse failures, including a null result, are only logged and leave isInBlacklist and the
        // view unchanged; a non-zero error code skips the update entirely.
        Log.e(TXZPersonalInfoCardActivity.TAG, TXZPersonalInfoCardActivity.TAG + " parse json[" + result
            + "] error: ", e);
      }
    }
  }
}
