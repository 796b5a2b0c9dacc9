/*
 * Click listener on the card page that delegates to the activity's onPersonalInfoClick; the
 * clicked view is not used.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class PersonalInfoClickListener implements View.OnClickListener {
  final TXZPersonalInfoCardActivity activity;

  PersonalInfoClickListener(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View facade) {
    activity.onPersonalInfoClick();
  }
}
