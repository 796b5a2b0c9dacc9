package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;

class PermissionToggleClickListener implements android.view.View.OnClickListener {
    final TXZPersonalGamePermissionActivity activity;

    PermissionToggleClickListener(
            TXZPersonalGamePermissionActivity txzpersonalgamepermissionactivity) {
        activity = txzpersonalgamepermissionactivity;
    }

    /**
     * Applies the opposite of the current push-login state: open gives false, closed gives true.
     */
    public void onClick(View view) {
        // A fresh client is made on each click, and it is used only to read the current state.
        PushLoginClient pushloginclient = new PushLoginClient(activity);
        pushloginclient.release();
        boolean flag;
        if (!pushloginclient.isPushLoginOpen())
            flag = true;
        else
            flag = false;
        Log.d(TXZPersonalGamePermissionActivity.logTag, "newValue[" + flag
                + "]");
        activity.updateVisibility(PushLoginClient.getPushLoginPrefKey(),
                flag);
    }
}
