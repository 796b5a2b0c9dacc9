/*
 * On a list reply, hides the progress dialog and replaces the activity's extraAccounts with the
 * list when it is non-null. It calls reloadAccounts whatever the reply code, even on a null list.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.util.List;

class AccountLockListCallback implements ListFlagListener {
	final AccountLockActivity activity;

	AccountLockListCallback(AccountLockActivity activity) {
		this.activity = activity;
	}

	public void onListFlag(int i, String s, List list, int j) {
		activity.hideProgressDialog();
		if (list != null) {
			activity.extraAccounts.clear();
			activity.extraAccounts.addAll(list);
		}
		activity.reloadAccounts();
	}

}
