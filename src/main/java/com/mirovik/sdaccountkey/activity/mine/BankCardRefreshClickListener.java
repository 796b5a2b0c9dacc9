/*
 * Forwards a click on the refresh control to onRefreshClick of the MineBankCardActivity_ instance
 * passed to its constructor.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class BankCardRefreshClickListener implements View.OnClickListener {

    final MineBankCardActivity_ activity;

    BankCardRefreshClickListener(MineBankCardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRefreshClick();
    }
}
