/*
 * Click handler that closes the dialog immediately and then toggles the consume lock through the
 * activity.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class ConsumeLockToggleClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    ConsumeLockToggleClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        activity.toggleConsumeLock();
    }
}
