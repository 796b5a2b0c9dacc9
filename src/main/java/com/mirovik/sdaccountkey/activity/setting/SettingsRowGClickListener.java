/*
 * Click handler for a settings row that only calls openChangePhone on the settings activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowGClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowGClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openChangePhone();
    }
}
