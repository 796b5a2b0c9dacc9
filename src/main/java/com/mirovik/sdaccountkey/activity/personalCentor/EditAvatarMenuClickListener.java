/*
 * Click listener on the edit page that only asks the activity to open the personal card; the
 * clicked view is ignored.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class EditAvatarMenuClickListener implements View.OnClickListener {
  final TXZPersonalInfoEditActivity activity;

  EditAvatarMenuClickListener(TXZPersonalInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View facade) {
    activity.openPersonalCard();
  }
}
