/*
 * Reacts to a change of the block slip button by calling the activity's onBlockChanged. The new
 * checkState is not passed on.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import com.mirovik.sdaccountkey.util.view.SlipButton.OnChangedListener;

class ProtectSwitchListener
    implements OnChangedListener
{

    final LoginCityProtectDetailedActivity activity;

    ProtectSwitchListener(LoginCityProtectDetailedActivity loginCityProtectDetailedActivity)
    {
        activity = loginCityProtectDetailedActivity;
    }

    @Override
    public void OnChanged(boolean checkState)
    {
        activity.onBlockChanged();
    }
}
