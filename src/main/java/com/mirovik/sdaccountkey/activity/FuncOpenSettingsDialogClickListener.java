/*
 * Click handler that closes the activity's dialog with hideDialog, not hideDialogNow, then opens a
 * settings screen chosen by API level.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class FuncOpenSettingsDialogClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncOpenSettingsDialogClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialog();
        // For example, a device on API 9 gets WIRELESS_SETTINGS, and one on API 11 or later gets
        // the general SETTINGS screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            activity.startActivity(new Intent("android.settings.SETTINGS"));
            return;
        } else
        {
            activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            return;
        }
    }
}
