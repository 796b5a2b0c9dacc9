/*
 * Confirm button of the remove-from-blacklist dialog: it asks the activity to remove the card's
 * userId from the blacklist, then closes the dialog.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class RemoveBlacklistConfirmListener implements View.OnClickListener {
  final RemoveBlacklistClickListener owner;

  RemoveBlacklistConfirmListener(RemoveBlacklistClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View arg0) {
    owner.activity.removeFromBlacklist(owner.activity.userId);

    owner.activity.hideDialog();
  }
}
