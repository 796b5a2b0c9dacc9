/*
 * getView binds this to a row's point-lock icon together with that row's position. A click looks
 * the account up again by position and calls togglePointLock.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;

class LockToggleClickListener implements View.OnClickListener {
	final AccountLockAdapter adapter;
	final int position;

	LockToggleClickListener(AccountLockAdapter accountlockadapter, int i) {
		this.adapter = accountlockadapter;
		position = i;
	}

	public void onClick(View view) {
		adapter.togglePointLock((GameDownloadInfo) adapter
				.getItem(position));
	}

}
