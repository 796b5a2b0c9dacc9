/*
 * Forwards a click on the reset text to the activity's onResetClick. onViewChanged attaches it
 * only when that text view exists in the layout.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.View;

class ProtectDetailResetClickListener
    implements android.view.View.OnClickListener
{

    final LoginCityProtectDetailedActivity_ activity;

    ProtectDetailResetClickListener(LoginCityProtectDetailedActivity_ loginCityProtectDetailedActivity_)
    {
        activity = loginCityProtectDetailedActivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onResetClick();
    }
}
