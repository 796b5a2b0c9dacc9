/*
 * Click handler for a settings row that opens feedback through the activity's openFeedback method.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class SettingsRowMClickListener implements View.OnClickListener {
    final TXZSettingsActivity_ activity;

    SettingsRowMClickListener(TXZSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openFeedback();
    }
}
