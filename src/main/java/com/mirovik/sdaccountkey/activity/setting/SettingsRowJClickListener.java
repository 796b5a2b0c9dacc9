/*
 * Click handler for a settings row that only calls checkNewVersion on the settings activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowJClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowJClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkNewVersion();
    }
}
