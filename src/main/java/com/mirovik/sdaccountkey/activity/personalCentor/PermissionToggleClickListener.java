package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class PermissionToggleClickListener implements android.view.View.OnClickListener {
    final TXZPersonalGamePermissionActivity activity;

    PermissionToggleClickListener(
            TXZPersonalGamePermissionActivity txzpersonalgamepermissionactivity) {
        activity = txzpersonalgamepermissionactivity;
    }

    /**
     * Applies the opposite of the stored visibility, as GaskPermissionClickListener does.
     */
    public void onClick(View view) {
        // A fresh client is made and released on each click; its state is not read.
        PushLoginClient pushloginclient = new PushLoginClient(activity);
        pushloginclient.release();
        boolean flag;
        if (!PrefUtils.getBoolean2("txz_user_isshowlogingame", true, activity))
            flag = true;
        else
            flag = false;
        Log.d(TXZPersonalGamePermissionActivity.logTag, "newValue[" + flag
                + "]");
        activity.updateVisibility(PushLoginClient.getPushLoginPrefKey(),
                flag);
    }
}
