/*
 * Middle step of refreshAccount: once getAccountList answers, it ignores the reply's code and
 * list. It then requests the stored account's switch details by id, for AccountLockItemCallback.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.util.List;

class AccountLockLoadCallback implements ListFlagListener {
	final AccountLockAdapter adapter;
	final GameDownloadInfo account;

	AccountLockLoadCallback(AccountLockAdapter accountlockadapter,
			GameDownloadInfo account) {
		this.adapter = accountlockadapter;
		this.account = account;
	}

	public void onListFlag(int j, String s, List list, int i) {
		adapter.lockManager.getAccountSwitch(account.getSndaId(),
				new AccountLockItemCallback(this));
	}

}
