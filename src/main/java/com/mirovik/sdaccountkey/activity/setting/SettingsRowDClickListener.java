/*
 * Click handler for a settings row that only calls togglePushLoginHint on the settings activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowDClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowDClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.togglePushLoginHint();
    }
}
