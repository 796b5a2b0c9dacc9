/*
 * First step of the account-info load. Whatever list result arrives, even one with a non-zero
 * code, it requests the account's switch details and hands them to AccountInfoDetailCallback.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.util.List;

class AccountInfoFetchCallback implements ListFlagListener
{
    final AccountInfoActivity activity;

    AccountInfoFetchCallback(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onListFlag(int code, String msg, List list, int listFlag)
    {
        activity.accountService.getAccountSwitch(activity.accountRecord.getSndaId(), new AccountInfoDetailCallback(this));
    }
}
