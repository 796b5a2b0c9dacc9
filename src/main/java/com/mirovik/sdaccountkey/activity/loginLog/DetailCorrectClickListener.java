/*
 * Forwards a click on its view to correctLoginPlace of the detail activity it was built with.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class DetailCorrectClickListener implements View.OnClickListener {
    final LoginLogDetailActivity_ activity;

    DetailCorrectClickListener(LoginLogDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.correctLoginPlace();
    }
}
