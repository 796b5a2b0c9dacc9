/*
 * Click handler that drops the attached photo. It sends an event for this screen and action,
 * clears the activity's hasPhoto flag, refreshes the photo view, and then closes the bottom popup
 * menu.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class DeleteBenefitPhotoClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  DeleteBenefitPhotoClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    AkApplication.getAccountStore().sendEvent("赠送福利页", "删除福利照");
    this.activity.hasPhoto = false;
    this.activity.updatePhotoView();
    this.activity.hideBottomButtonPopupMenu();
  }
}
