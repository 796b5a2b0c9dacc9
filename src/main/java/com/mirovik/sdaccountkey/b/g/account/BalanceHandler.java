package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * A failed query reports balance -1 and no pending privileges.
 */
class BalanceHandler implements JsonObjectCallback {
    final BalanceListener listener;

    BalanceHandler(BalanceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(int resultCode, String message, JSONObject data) {
        if (resultCode != 0 || data == null) {
            listener.onBalance(-1, 0);
        } else {
            listener.onBalance(data.optInt("Balance", -1), data.optInt("PendingCount"));
        }
    }
}
