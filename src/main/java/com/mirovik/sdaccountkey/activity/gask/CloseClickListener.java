/*
 * Click handler that closes the benefits-giving screen by calling finish on the activity it was
 * built with.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class CloseClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  CloseClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
