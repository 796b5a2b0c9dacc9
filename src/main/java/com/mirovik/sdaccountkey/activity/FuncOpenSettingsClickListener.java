/*
 * Click handler that closes the activity's dialog at once with hideDialogNow, then opens a
 * settings screen chosen by API level.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class FuncOpenSettingsClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncOpenSettingsClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialogNow();
        // GINGERBREAD_MR1 is API level 10, so API 11 and later open the general settings screen,
        // while API 10 and below open wireless settings.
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
