/*
 * Click handler for viewing the attached photo. It sends an event, passes the activity's photoPath
 * to GaskHelper.showImageByFile using the clicked view's context, then closes the bottom popup
 * menu.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class ViewOriginalClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  ViewOriginalClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    AkApplication.getAccountStore().sendEvent("赠送福利页", "查看原图");
    GaskHelper.showImageByFile(paramView.getContext(), this.activity.photoPath);
    this.activity.hideBottomButtonPopupMenu();
  }
}
