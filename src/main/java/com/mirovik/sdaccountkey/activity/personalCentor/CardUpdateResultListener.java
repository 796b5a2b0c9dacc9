/*
 * Relays a string reply from the account layer to TXZPersonalInfoCardActivity.handleUpdateResult
 * unchanged, so all handling of that reply lives in the activity.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class CardUpdateResultListener implements UserStringResultListener {
  final TXZPersonalInfoCardActivity activity;

  CardUpdateResultListener(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStringResult(int resultCode, String tips, String result) {
    activity.handleUpdateResult(resultCode, tips, result);
  }
}
