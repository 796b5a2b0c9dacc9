/*
 * Relays the account layer's profile reply to TXZPersonalInfoCardActivity.handleExtraProfileResult
 * with code, tips and profile unchanged, so the activity does all the handling.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.b.g.account.AccountResultListener;

class CardExtraResultListener implements AccountResultListener {
  final TXZPersonalInfoCardActivity activity;

  CardExtraResultListener(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAccountResult(int resultCode, String tips, UserProfile profile) {
    activity.handleExtraProfileResult(resultCode, tips, profile);
  }
}
