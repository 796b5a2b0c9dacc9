/*
 * Forwards a click on the detail layout to the activity's onLayoutClick. onViewChanged attaches
 * this listener, and the clicked view is ignored.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.View;

class ProtectDetailLayoutClickListener
    implements android.view.View.OnClickListener
{

    final LoginCityProtectDetailedActivity_ activity;

    ProtectDetailLayoutClickListener(LoginCityProtectDetailedActivity_ loginCityProtectDetailedActivity_)
    {
        activity = loginCityProtectDetailedActivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onLayoutClick();
    }
}
