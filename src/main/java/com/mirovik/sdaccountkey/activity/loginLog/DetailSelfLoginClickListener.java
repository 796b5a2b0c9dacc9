/*
 * Forwards a click on its view to confirmSelfLogin of the detail activity it was built with.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class DetailSelfLoginClickListener implements View.OnClickListener {
    final LoginLogDetailActivity_ activity;

    DetailSelfLoginClickListener(LoginLogDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.confirmSelfLogin();
    }
}
