/*
 * Gallery entry of the avatar popup on the edit page: it closes the popup, starts picking from the
 * gallery and sets application state 2, between camera's 1 and default's 3.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class EditAvatarGalleryClickListener implements View.OnClickListener {
  final TXZPersonalInfoEditActivity activity;

  EditAvatarGalleryClickListener(TXZPersonalInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.hideBottomButtonPopupMenu();

    activity.pickFromGallery();

    AkApplication.INSTANCE.setState(2);
  }
}
