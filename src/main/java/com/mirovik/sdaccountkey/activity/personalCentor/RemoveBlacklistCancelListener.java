/*
 * Cancel button of the remove-from-blacklist dialog; it only closes the dialog and sends no
 * request.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class RemoveBlacklistCancelListener implements View.OnClickListener {
  final RemoveBlacklistClickListener owner;

  RemoveBlacklistCancelListener(RemoveBlacklistClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View arg0) {
    owner.activity.hideDialog();
  }
}
