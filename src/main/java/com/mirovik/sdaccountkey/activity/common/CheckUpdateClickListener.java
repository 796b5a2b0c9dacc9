/*
 * A click handler: when the activity reports a usable network, it starts an update check through
 * UpdateManager and closes the activity's dialog; otherwise the click does nothing.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

import com.mirovik.sdaccountkey.activity.update.UpdateManager;

class CheckUpdateClickListener implements View.OnClickListener {

    CheckUpdateClickListener(CommonNavigationActivity activity) { this.activity = activity; }
    final CommonNavigationActivity activity;

    public void onClick(View view) {
        if (activity.chkNetworkValid()) {
            UpdateManager manager = new UpdateManager(activity, activity, true);
            manager.checkUpdate();
            activity.hideDialog();
        }
    }
}
