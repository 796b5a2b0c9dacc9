/*
 * Relays the account layer's profile reply to TXZPersonalInfoCardActivity.handleProfileResult with
 * code, tips and profile unchanged, so the activity does all the handling.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.b.g.account.AccountResultListener;

class CardProfileResultListener implements AccountResultListener {
  final TXZPersonalInfoCardActivity activity;

  CardProfileResultListener(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAccountResult(int resultCode, String tips, UserProfile profile) {
    activity.handleProfileResult(resultCode, tips, profile);
  }
}
