package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class AccountListRefreshCallback implements ListFlagListener {
    final MultiAccountManagerFragment fragment;

    AccountListRefreshCallback(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListFlag(int resultCode, String msg, List list, int flag) {
        // Every result, failed or not, stops both pull animations and leaves only pull-to-refresh
        // enabled.
        fragment.hideProgressDialog();
        fragment.listView.stopLoadMore();
        fragment.listView.stopRefresh();
        fragment.listView.setPullRefreshEnable(true);
        fragment.listView.setPullLoadEnable(false);

        // The refresh time is stamped in 24-hour hour:minute form, e.g. 14:05.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String refreshTime = dateFormat.format(new Date());
        fragment.listView.setRefreshTime(refreshTime);

        // A null list keeps the current accounts, but the flag is still handled.
        if (list != null) {
            fragment.accounts.clear();
            fragment.accounts.addAll(list);
        }

        fragment.handleListFlag(flag);
    }
}
