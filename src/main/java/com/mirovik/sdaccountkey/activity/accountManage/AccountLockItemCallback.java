/*
 * Last step of the adapter's refresh: receives one account's lock details and copies them onto the
 * account being refreshed.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.quararex.whq.android.util.ToastUtil;

class AccountLockItemCallback implements ObjectCallback {
	final AccountLockLoadCallback parent;

	AccountLockItemCallback(AccountLockLoadCallback accountlockloadcallback) {
		this.parent = accountlockloadcallback;
	}

	public void onDetailLoaded(int i, String s, GameDownloadInfo info) {
		// A nonzero code closes the progress dialog and toasts the message with the code appended;
		// code 5 gives "msg[错误码：5]".
		if (i != 0) {
			parent.adapter.activity
					.hideProgressDialog();
			ToastUtil.showToast(
					parent.adapter.activity,
					(new StringBuilder()).append(s).append("[错误码：").append(i)
							.append("]").toString());
		} else {
			parent.adapter.activity
					.hideProgressDialog();
			parent.adapter.activity.refreshList();
			// On success the list refreshes before the three lock flags are copied, and a null
			// detail leaves the account as it was.
			if (info != null) {
				Constants.isFirstLaunch = true;
				parent.account.setLoginLock(info.getLoginLock());
				parent.account.setStaticPwdLock(info.getStaticPwdLock());
				parent.account.setConsumeLock(info.getConsumeLock());
			}
		}
	}

	@Override
	public void onResponse(int j, String s, Object obj) {
		onDetailLoaded(j, s, (GameDownloadInfo) obj);
	}

}
