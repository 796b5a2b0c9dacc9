/*
 * Click handler that starts an update check only when the activity reports a valid network.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

import com.mirovik.sdaccountkey.activity.update.UpdateManager;

class CheckUpdateClickListener implements android.view.View.OnClickListener {

    final BaseWebviewActivity activity;

    CheckUpdateClickListener(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void onClick(View view)
    {
        // With no valid network the click does nothing, and the dialog stays open.
        if (activity.chkNetworkValid())
        {
            (new UpdateManager(activity, activity)).checkUpdate();
            // The dialog is hidden only after checkUpdate has been called.
            activity.hideDialog();
        }
    }
}
