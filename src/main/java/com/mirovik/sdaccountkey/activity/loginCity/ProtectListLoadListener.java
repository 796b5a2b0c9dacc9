/*
 * Hides the progress dialog for every response code. On code 0 the received rows replace the
 * activity's list.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class ProtectListLoadListener
    implements ListCallback
{

    final LoginCityProtectActivity activity;

    ProtectListLoadListener(LoginCityProtectActivity loginCityProtectActivity)
    {
        activity = loginCityProtectActivity;
    }

    @Override
    public void onResponse(int code, String message, List list)
    {
        activity.hideProgressDialog();
        if(code == 0)
        {
            // Clearing and refilling keeps the same list object, so holders of it see the new
            // rows. On failure the old rows stay.
            activity.protectItems.clear();
            activity.protectItems.addAll(list);
            activity.refreshList();
        }
    }
}
