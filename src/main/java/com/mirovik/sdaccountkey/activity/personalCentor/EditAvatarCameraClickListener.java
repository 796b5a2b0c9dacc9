/*
 * Camera entry of the avatar popup on the edit page: it closes the popup, starts photo capture
 * through the activity and sets application state 1, as the card page's camera entry does.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class EditAvatarCameraClickListener implements View.OnClickListener {
  final TXZPersonalInfoEditActivity activity;

  EditAvatarCameraClickListener(TXZPersonalInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.hideBottomButtonPopupMenu();

    activity.takePhoto();

    AkApplication.INSTANCE.setState(1);
  }
}
