/*
 * Click handler for taking a new photo. It sends an event, asks the activity's image picker to
 * take a photo with TakePhotoCallback receiving the file, then hides the bottom popup menu.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class TakePhotoClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  TakePhotoClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    AkApplication.getAccountStore().sendEvent("赠送福利页", "上传福利照-拍照");
    // The callback gets this listener, and through its activity field reaches the screen that
    // handles the file.
    this.activity.imagePicker.takePhoto(new TakePhotoCallback(this), false);
    this.activity.hideBottomButtonPopupMenu();
  }
}
