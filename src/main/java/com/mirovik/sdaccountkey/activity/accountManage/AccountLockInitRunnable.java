/*
 * Runnable that, when run, calls AccountLockActivity_.loadData with the activity it was built
 * with.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

class AccountLockInitRunnable implements Runnable {
	final AccountLockActivity_ activity;

	AccountLockInitRunnable(AccountLockActivity_ accountlockactivity_) {
		this.activity = accountlockactivity_;
	}

	public void run() {
		AccountLockActivity_.loadData(activity);
	}

}
