/*
 * Forwards any click to the country list activity's saveSelection and ignores the clicked view.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.View;

class CountryListFirstClickListener
    implements android.view.View.OnClickListener
{

    final LoginCityCountryListActivity_ activity;

    CountryListFirstClickListener(LoginCityCountryListActivity_ loginCityCountryListActivity_)
    {
        activity = loginCityCountryListActivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.saveSelection();
    }
}
