/*
 * Confirm button of the dialog opened by CardBlacklistListener: it asks the activity to blacklist
 * the card's userId, then closes the dialog.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class AddBlacklistConfirmListener implements View.OnClickListener {
  final CardBlacklistListener owner;

  AddBlacklistConfirmListener(CardBlacklistListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View arg0) {
    owner.activity.addToBlacklist(owner.activity.userId);

    owner.activity.hideDialog();
  }
}
