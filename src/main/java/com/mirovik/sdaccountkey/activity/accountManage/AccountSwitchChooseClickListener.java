/*
 * Click handler that closes the dialog immediately and then marks the account-block button as the
 * current choice with setNowChoose(true).
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class AccountSwitchChooseClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    AccountSwitchChooseClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        activity.account_block_btn.setNowChoose(true);
    }
}
