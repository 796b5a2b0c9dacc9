/*
 * Click handler for a settings row that delegates entirely to the activity's openStartPwdSetting
 * method.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowHClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowHClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openStartPwdSetting();
    }
}
