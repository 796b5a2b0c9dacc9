/*
 * Click handler that closes the dialog immediately and marks the static-key block button as the
 * current choice with setNowChoose(true).
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class StaticKeySwitchChooseClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    StaticKeySwitchChooseClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        activity.static_key_block_btn.setNowChoose(true);
    }
}
