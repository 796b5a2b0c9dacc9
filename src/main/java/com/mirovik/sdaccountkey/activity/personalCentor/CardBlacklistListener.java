/*
 * Handles the blacklist button on the personal card. It first hides the bottom popup menu, then
 * opens a confirmation dialog whose confirm and cancel listeners both receive this listener.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class CardBlacklistListener implements View.OnClickListener {

    final TXZPersonalInfoCardActivity activity;

    CardBlacklistListener(TXZPersonalInfoCardActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        //隐藏底部菜单，弹出确认对话框
        activity.hideBottomButtonPopupMenu();
        String msg = this.activity.getString(R.string.personal_btn_blacklist_add);
        activity.showSimpleContentDialog("确认", msg, new AddBlacklistConfirmListener(this), new CancelDialogListener(this));

    }

}
