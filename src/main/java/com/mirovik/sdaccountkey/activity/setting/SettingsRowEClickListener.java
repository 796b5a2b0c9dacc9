/*
 * Click handler for a settings row that opens the logout menu through showLogoutMenu.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowEClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowEClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLogoutMenu();
    }
}
