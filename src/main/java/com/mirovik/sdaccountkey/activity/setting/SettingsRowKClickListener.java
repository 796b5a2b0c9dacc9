/*
 * Click handler for a settings row that opens help through the activity's openHelp method.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowKClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowKClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openHelp();
    }
}
