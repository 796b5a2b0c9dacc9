/*
 * Click handler for a settings row that only calls togglePushMsg on the settings activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowCClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowCClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.togglePushMsg();
    }
}
