/*
 * Click handler that hides the fragment's dialog and then opens a system settings screen chosen by
 * the device's API level.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class FragmentOpenSettingsClickListener implements android.view.View.OnClickListener {

    final BaseFragment fragment;

    FragmentOpenSettingsClickListener(BaseFragment basefragment)
    {
        fragment = basefragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.hideDialog();
        // GINGERBREAD_MR1 is API level 10, so API 11 and later open the general settings screen,
        // while API 10 and below open the wireless settings screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            fragment.startActivity(new Intent("android.settings.SETTINGS"));
            return;
        } else
        {
            fragment.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            return;
        }
    }
}
