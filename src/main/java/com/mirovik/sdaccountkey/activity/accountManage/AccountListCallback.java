/*
 * Receives the account list for the manager fragment and replaces the fragment's accountList with
 * it. It then always calls requestMergeList with the received flag, even when the list is null.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.util.List;

class AccountListCallback implements ListFlagListener {
    final MultiAccountManagerFragment fragment;

    AccountListCallback(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListFlag(int resultCode, String msg, List list, int flag) {
        fragment.hideProgressDialog();
        // A null list keeps the previously held accounts instead of emptying them.
        if (list != null) {
            fragment.accountList.clear();
            fragment.accountList.addAll(list);
        }

        fragment.requestMergeList(flag);
    }
}
