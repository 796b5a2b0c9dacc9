/*
 * Click handler that calls the activity's onLoginSwitchChanged on any click, the same call that
 * SlipButtonChangeListener makes.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class DataRefreshClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    DataRefreshClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onLoginSwitchChanged();
    }
}
