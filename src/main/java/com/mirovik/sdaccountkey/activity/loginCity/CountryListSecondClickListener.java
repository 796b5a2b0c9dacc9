/*
 * Does the same as CountryListFirstClickListener: any click calls saveSelection on the country
 * list activity, and the view is ignored.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.View;

class CountryListSecondClickListener
    implements android.view.View.OnClickListener
{

    final LoginCityCountryListActivity_ activity;

    CountryListSecondClickListener(LoginCityCountryListActivity_ loginCityCountryListActivity_)
    {
        activity = loginCityCountryListActivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.saveSelection();
    }
}
