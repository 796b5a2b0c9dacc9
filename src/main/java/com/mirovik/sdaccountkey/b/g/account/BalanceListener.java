package com.mirovik.sdaccountkey.b.g.account;

/**
 * The G-coin balance of the bound accounts (negative when unknown) and the number of pending
 * privileges.
 */
public interface BalanceListener {
    void onBalance(int balance, int pendingCount);
}
