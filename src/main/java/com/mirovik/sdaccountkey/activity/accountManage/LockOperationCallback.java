/*
 * Handles the reply to the login-lock request sent by toggleLoginLock. A nonzero code toasts the
 * server message with the code. Zero toasts lock or unlock success and reloads the account through
 * refreshAccount.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class LockOperationCallback implements ErrorCallback {
	final AccountLockAdapter adapter;
	final GameDownloadInfo account;
	final boolean locking;

	LockOperationCallback(AccountLockAdapter accountlockadapter,
			boolean flag, GameDownloadInfo account) {
		this.adapter = accountlockadapter;
		locking = flag;
		this.account = account;
	}

	public void onError(int i, String s) {
		if (i != 0) {
			ToastUtil.showToast(adapter.activity,
					(new StringBuilder()).append(s).append("[错误码：").append(i)
							.append("]").toString());
		} else {

			// locking is the direction chosen before sending; it is not read from the reply.
			if (locking) {
				ToastUtil.showToast(adapter.activity, "锁定成功");
			}
			else {
				ToastUtil.showToast(adapter.activity, "解锁成功");
			}

			adapter.refreshAccount(account);
		}
	}

}
