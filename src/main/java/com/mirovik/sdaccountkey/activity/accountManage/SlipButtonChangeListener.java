/*
 * Reacts to any slip-button change, on or off, by calling the activity's onLoginSwitchChanged. The
 * new isChecked value is not passed along.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class SlipButtonChangeListener implements SlipButton.OnChangedListener
{
    final AccountInfoActivity activity;

    SlipButtonChangeListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void OnChanged(boolean isChecked)
    {
        activity.onLoginSwitchChanged();
    }
}
