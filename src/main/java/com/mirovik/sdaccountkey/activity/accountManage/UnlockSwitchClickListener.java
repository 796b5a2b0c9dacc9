/*
 * A click calls unlockAccount on the adapter's activity with the getSndaId of the account captured
 * at bind time. AccountSecurityAdapter sets a fresh instance on each bind.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;

class UnlockSwitchClickListener implements View.OnClickListener {
    final AccountSecurityAdapter adapter;
    final GameDownloadInfo account;

    UnlockSwitchClickListener(AccountSecurityAdapter adapter, GameDownloadInfo account) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.unlockAccount(account.getSndaId());
    }
}
