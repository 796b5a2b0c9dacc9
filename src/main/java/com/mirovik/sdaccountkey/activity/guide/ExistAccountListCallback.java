/*
 * Account-list reply handler for TXZExistAccountActivity. It ignores the error code and the list
 * it receives, hides the progress dialog, and lets the activity refresh its own list.
 */
package com.mirovik.sdaccountkey.activity.guide;

import java.util.List;

import com.mirovik.sdaccountkey.net.ListCallback;

/**
 * 账号列表下载回调
 * 
 */
class ExistAccountListCallback implements ListCallback {
	final TXZExistAccountActivity activity;

	ExistAccountListCallback(TXZExistAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onResponse(int errCode, String message, List accountList) {
		activity.hideProgressDialog();
		activity.refreshAccountList();
	}
}
