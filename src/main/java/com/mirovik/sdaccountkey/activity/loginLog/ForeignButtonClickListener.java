/*
 * Forwards a click to toggleCountryList, which picks the list from the native button's current
 * image, not from which button was tapped.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class ForeignButtonClickListener implements View.OnClickListener {
    final LoginLogSelectCountryActivity_ activity;

    ForeignButtonClickListener(LoginLogSelectCountryActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.toggleCountryList();
    }
}
