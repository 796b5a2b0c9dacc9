/*
 * Relays the string reply for a chosen portrait to TXZChooseDefaultPortraitActivity.onAvatarResult
 * unchanged, so the activity handles the reply.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class PortraitResultCallback implements UserStringResultListener {
  final TXZChooseDefaultPortraitActivity activity;

  PortraitResultCallback(TXZChooseDefaultPortraitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStringResult(int resultCode, String tips, String result) {
    activity.onAvatarResult(resultCode, tips, result);
  }
}
