/*
 * Forwards a click on its view to loadDetail of the detail activity it was built with.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class DetailLoadClickListener implements View.OnClickListener {
    final LoginLogDetailActivity_ activity;

    DetailLoadClickListener(LoginLogDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.loadDetail();
    }
}
