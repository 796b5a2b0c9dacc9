/*
 * Caches one country row's views (name text, section header text and check box) so that
 * LoginCityCountryAdapter.getView can reuse recycled rows.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.widget.CheckBox;
import android.widget.TextView;

class CountryViewHolder
{

    TextView countryText;
    TextView headerText;
    CheckBox checkBox;
    final LoginCityCountryAdapter adapter;

    CountryViewHolder(LoginCityCountryAdapter loginCityCountryAdapter)
    {
        adapter = loginCityCountryAdapter;
    }
}
