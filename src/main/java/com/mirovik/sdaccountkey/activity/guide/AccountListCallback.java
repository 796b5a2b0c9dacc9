/*
 * Handles the account-list reply for TXZNoAccountActivity. It always hides the progress dialog,
 * then opens the existing-account screen only when the returned list has entries.
 */
package com.mirovik.sdaccountkey.activity.guide;

import java.util.List;

import com.mirovik.sdaccountkey.net.ListCallback;

/**
 * 检查当前账号是否已有绑定密保
 * 
 */
class AccountListCallback implements ListCallback {
	final TXZNoAccountActivity activity;

	AccountListCallback(TXZNoAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onResponse(int errCode, String message,
			List accountList) {
		activity.hideProgressDialog();
		// A null or empty list, whatever the error code, leaves the user on this screen.
		if (accountList != null && !accountList.isEmpty()) {
			activity.openExistAccount();
		}
	}
}
