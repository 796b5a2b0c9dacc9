/*
 * getView binds this to a row's login-lock icon together with that row's position. A click looks
 * the account up again by position and calls toggleLoginLock.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;

class PointLockToggleClickListener implements View.OnClickListener {
	final AccountLockAdapter adapter;
	final int position;

	PointLockToggleClickListener(AccountLockAdapter accountlockadapter, int i) {
		this.adapter = accountlockadapter;
		position = i;
	}

	public void onClick(View view) {
		adapter.toggleLoginLock((GameDownloadInfo) adapter
				.getItem(position));
	}

}
