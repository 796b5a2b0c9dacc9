/*
 * Receives the bank-card list result, stores it on MineBankCardActivity, shows the empty view when
 * no cards exist, and binds a new BankCardAdapter to the activity's list.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.ObjectListListener;

import java.util.List;

class BankCardListCallback implements ObjectListListener {

    final MineBankCardActivity activity;

    BankCardListCallback(MineBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, List contentList) {
        activity.hideProgressDialog();
        // A null or empty result keeps whatever cards the activity already held, so a failed
        // reload leaves the old list displayed.
        if (contentList != null && contentList.size() > 0) {
            activity.cards = contentList;
        }

        if (activity.cards != null && activity.cards.size() > 0) {
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }

        activity.adapter = new BankCardAdapter(activity, activity, activity.cards);
        activity.listView.setAdapter(activity.adapter);
        activity.updateEmptyState();
    }
}
