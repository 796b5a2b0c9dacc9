/*
 * Click handler for choosing a local photo. It sends an event, asks the activity's image picker to
 * pick a photo with PickPhotoCallback receiving the file, then hides the bottom popup menu.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class PickPhotoClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  PickPhotoClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    AkApplication.getAccountStore().sendEvent("赠送福利页", "上传福利照-选择本地照片");
    // The callback gets this listener, and through its activity field reaches the screen that
    // handles the file.
    this.activity.imagePicker.pickPhoto(new PickPhotoCallback(this), false);
    this.activity.hideBottomButtonPopupMenu();
  }
}
