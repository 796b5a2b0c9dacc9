/*
 * Click handler for a settings row that delegates entirely to the activity's clearCache method.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowBClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowBClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearCache();
    }
}
