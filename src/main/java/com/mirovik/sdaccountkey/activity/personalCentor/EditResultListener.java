/*
 * Relays the account layer's profile reply to TXZPersonalInfoEditActivity.onGaskResult with code,
 * tips and profile unchanged, so the activity handles the reply.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.b.g.account.AccountResultListener;

class EditResultListener implements AccountResultListener {
  final TXZPersonalInfoEditActivity activity;

  EditResultListener(TXZPersonalInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAccountResult(int resultCode, String tips, UserProfile result) {
    activity.onGaskResult(resultCode, tips, result);
  }
}
