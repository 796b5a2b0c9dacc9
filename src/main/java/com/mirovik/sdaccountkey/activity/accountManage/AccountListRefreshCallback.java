/*
 * Handles the pull-to-refresh result for the manager fragment. It ends the list view's loading and
 * refresh states, stamps the refresh time and replaces accountList when a list arrives. It then
 * always calls requestMergeList with the received flag.
 */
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
        fragment.hideProgressDialog();
        fragment.recordListView.stopLoadMore();
        fragment.recordListView.stopRefresh();
        // Pull-refresh stays enabled and load-more is switched off; the fragment's load-more
        // listener does nothing in any case.
        fragment.recordListView.setPullRefreshEnable(true);
        fragment.recordListView.setPullLoadEnable(false);

        // The label shows local time as 24-hour hours and minutes, for example 14:05.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String refreshTime = dateFormat.format(new Date());
        fragment.recordListView.setRefreshTime(refreshTime);

        if (list != null) {
            fragment.accountList.clear();
            fragment.accountList.addAll(list);
        }

        fragment.requestMergeList(flag);
    }
}
