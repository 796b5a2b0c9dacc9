/*
 * Forwards any click to clearSelection on the country list activity, which drops the choices
 * instead of saving them.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.View;

class CountryListOtherClickListener
    implements android.view.View.OnClickListener
{

    final LoginCityCountryListActivity_ activity;

    CountryListOtherClickListener(LoginCityCountryListActivity_ loginCityCountryListActivity_)
    {
        activity = loginCityCountryListActivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.clearSelection();
    }
}
