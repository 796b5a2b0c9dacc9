/*
 * Click handler for a settings row that delegates entirely to the activity's openSharePermission
 * method.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowFClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowFClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSharePermission();
    }
}
