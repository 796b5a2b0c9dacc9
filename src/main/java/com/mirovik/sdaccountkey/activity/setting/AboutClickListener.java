/*
 * Click listener that sends every tap on its view to openPrivacy on the about activity it was
 * built with.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final TXZAboutActivity_ aboutActivity;

    AboutClickListener(TXZAboutActivity_ activity) {
        aboutActivity = activity;
    }

    @Override
    public void onClick(View v) {
        aboutActivity.openPrivacy();
    }
}
