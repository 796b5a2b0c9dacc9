/*
 * Click handler for a settings row that delegates entirely to the activity's openDynamicPrefix
 * method.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowIClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowIClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDynamicPrefix();
    }
}
