/*
 * Relays the account layer's profile reply to TXZPersonalInfoEditActivity.onUserInfoResult with
 * code, tips and profile unchanged, so reply handling stays in the activity.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.b.g.account.AccountResultListener;

class EditProfileResultListener implements AccountResultListener {
  final TXZPersonalInfoEditActivity activity;

  EditProfileResultListener(TXZPersonalInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAccountResult(int resultCode, String tips, UserProfile result) {
    activity.onUserInfoResult(resultCode, tips, result);
  }
}
