/*
 * Click handler that opens the bottom popup menu with only the first two entries, firstItem and
 * secondItem, the short form of the four-entry menu.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import java.util.ArrayList;

class TwoItemPopupClickListener
  implements View.OnClickListener
{
  final GaskGiveBenefitsActivity activity;

  TwoItemPopupClickListener(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Capacity 0 is only the starting size; the list grows to hold both items.
    ArrayList localArrayList = new ArrayList(0);
    localArrayList.add(this.activity.firstItem);
    localArrayList.add(this.activity.secondItem);
    this.activity.showBottomButtonPopupMenu(localArrayList);
  }
}
