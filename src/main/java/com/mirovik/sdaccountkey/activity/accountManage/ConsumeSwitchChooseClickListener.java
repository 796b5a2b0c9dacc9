/*
 * Click handler that closes the dialog immediately and marks the consume-block button as the
 * current choice with setNowChoose(true).
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class ConsumeSwitchChooseClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    ConsumeSwitchChooseClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        activity.consume_block_btn.setNowChoose(true);
    }
}
