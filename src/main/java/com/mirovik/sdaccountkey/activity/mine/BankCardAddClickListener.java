/*
 * Forwards a click on the add-card control to onAddCardClick of the MineBankCardActivity_ it was
 * built with.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class BankCardAddClickListener implements View.OnClickListener {

    final MineBankCardActivity_ activity;

    BankCardAddClickListener(MineBankCardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAddCardClick();
    }
}
