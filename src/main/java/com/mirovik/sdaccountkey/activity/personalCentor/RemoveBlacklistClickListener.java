/*
 * Remove-from-blacklist entry of the card popup. It closes the popup and opens a confirmation
 * dialog; the confirm button sends the removal and the cancel button only closes it.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class RemoveBlacklistClickListener implements View.OnClickListener {
  final TXZPersonalInfoCardActivity activity;

  RemoveBlacklistClickListener(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View facade) {
    activity.hideBottomButtonPopupMenu();

    // 显示对话框
    String content =
        activity.getString(R.string.personal_btn_blacklist_remove);
    // Both buttons take this listener as owner and reach the activity through owner.activity.
    activity.showSimpleContentDialog("确认",
        content,
        new RemoveBlacklistConfirmListener(this),
        new RemoveBlacklistCancelListener(this));
  }
}
