/*
 * Default-portrait entry of the avatar popup on the edit page: it closes the popup, opens the
 * portrait chooser and sets application state 3, where camera uses 1 and gallery 2.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class EditAvatarDefaultClickListener implements View.OnClickListener {
  final TXZPersonalInfoEditActivity activity;

  EditAvatarDefaultClickListener(TXZPersonalInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.hideBottomButtonPopupMenu();

    activity.chooseDefaultPortrait();

    AkApplication.INSTANCE.setState(3);
  }
}
