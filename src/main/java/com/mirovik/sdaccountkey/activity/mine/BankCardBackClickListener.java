/*
 * Forwards a click on the back control to onBackClick of the MineBankCardActivity_ it was built
 * with.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class BankCardBackClickListener implements View.OnClickListener {

    final MineBankCardActivity_ activity;

    BankCardBackClickListener(MineBankCardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
