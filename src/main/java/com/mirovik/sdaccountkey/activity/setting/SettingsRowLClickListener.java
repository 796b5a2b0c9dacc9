/*
 * Click handler for a settings row that opens the about page through openAbout.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowLClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowLClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openAbout();
    }
}
