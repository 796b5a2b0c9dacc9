/*
 * Click handler that opens the activity's bottom popup menu with four entries, firstItem through
 * fourthItem, in that order.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import java.util.ArrayList;

class FourItemPopupClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  FourItemPopupClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Capacity 0 is only the starting size, so the list grows as the four items are added.
    ArrayList localArrayList = new ArrayList(0);
    localArrayList.add(this.activity.firstItem);
    localArrayList.add(this.activity.secondItem);
    localArrayList.add(this.activity.thirdItem);
    localArrayList.add(this.activity.fourthItem);
    this.activity.showBottomButtonPopupMenu(localArrayList);
  }
}
