/*
 * Click handler that dismisses the activity's dialog. It calls hideDialog and then hideDialogNow
 * on the same activity, in that order.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class DialogDismissClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  DialogDismissClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.hideDialog();
    this.activity.hideDialogNow();
  }
}
