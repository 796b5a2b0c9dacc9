/*
 * Cancel button of the dialog opened by CardBlacklistListener; it only closes the dialog and sends
 * no request.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
  final CardBlacklistListener owner;

  CancelDialogListener(CardBlacklistListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View arg0) {
    owner.activity.hideDialog();
  }
}
