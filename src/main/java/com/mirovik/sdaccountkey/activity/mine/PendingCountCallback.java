/*
 * Forwards a balance result to the fragment's handler as message 0, so the UI update runs on the
 * handler's thread rather than the listener's.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.os.Message;

import com.mirovik.sdaccountkey.b.g.account.BalanceListener;

class PendingCountCallback implements BalanceListener {

    final MineHomeFragment fragment;

    PendingCountCallback(MineHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBalance(int balance, int pendingCount) {
        Message m = fragment.handler.obtainMessage();
        // A negative balance means no value. In that case obj holds the string "--", otherwise the
        // boxed int, so the receiver must accept both types.
        if (balance < 0) {
            m.obj = "--";
        } else {
            m.obj = balance;
        }
        m.arg1 = pendingCount;
        m.what = 0;
        fragment.handler.sendMessage(m);
    }
}
