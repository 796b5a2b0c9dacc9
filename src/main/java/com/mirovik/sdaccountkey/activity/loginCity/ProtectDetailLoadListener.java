/*
 * Receives one account's protection detail and fills the detail screen: it stores the allowed
 * cities, shows their count and refreshes the list.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.cache.PageCache;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class ProtectDetailLoadListener
    implements ObjectCallback
{

    final LoginCityProtectDetailedActivity activity;

    ProtectDetailLoadListener(LoginCityProtectDetailedActivity loginCityProtectDetailedActivity)
    {
        activity = loginCityProtectDetailedActivity;
    }

    @Override
    public void onResponse(int code, String message, Object obj)
    {
        // LoginCityProtectApi.getAccountDetail passes a PageCache.
        onProtectDetailLoaded(code, message, (PageCache)obj);
    }

    public void onProtectDetailLoaded(int code, String message, PageCache tcache)
    {
        // Nonzero codes are ignored, so the screen keeps its previous cities and count.
        if(code == 0)
        {
            activity.cityList = tcache.getPages();
            // Kept so that switching protection sends the account's allowUnknownIp back unchanged.
            activity.allowUnknownIp = tcache.getPageSize();
            TextView textview = activity.loginCityCountText;
            int i = R.string.login_protect_city_count;
            Object aobj[] = new Object[1];
            // The count is passed to the format string as text, so three cities give the argument
            // "3".
            aobj[0] = (new StringBuilder()).append("").append(activity.cityList.size()).toString();
            textview.setText(activity.getString(i, aobj));
            // The adapter reads activity.cityList directly, so this refresh shows the list that
            // was just assigned.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
