package com.mirovik.sdaccountkey.activity.loginCity;

import android.text.TextUtils;

import com.mirovik.sdaccountkey.model.cache.ClientConfig;
import com.mirovik.sdaccountkey.b.g.account.CityListCallback;

import java.util.List;

class CountryListLoadListener
    implements CityListCallback
{

    final LoginCityCountryListActivity activity;

    CountryListLoadListener(LoginCityCountryListActivity loginCityCountryListActivity)
    {
        activity = loginCityCountryListActivity;
    }

    @Override
    public void onResult(int code, String message, List permitLoginCitys, List cityList)
    {
        // The dialog is hidden for every result code; the lists change only on code 0.
        activity.hideDialogNow();
        if(code == 0)
        {
            activity.permitList = permitLoginCitys;
            // Entries with an empty locale (no province: a city abroad) go to the foreign list,
            // the rest to the domestic list, as in the login log's country list. Both lists are
            // appended to and are not cleared here.
            for(int i = 0; i < cityList.size(); i++)
                if(TextUtils.isEmpty(((ClientConfig)cityList.get(i)).getLocale()))
                    activity.foreignCityList.add(cityList.get(i));
                else
                    activity.domesticCityList.add(cityList.get(i));

            // Sections are built before refreshView so the view sees the new split.
            activity.buildSections();
            activity.refreshView();
        }
    }
}
