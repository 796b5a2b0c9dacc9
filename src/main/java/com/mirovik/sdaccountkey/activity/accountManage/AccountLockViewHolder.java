/*
 * Caches the views of one account_lock_list_item row. AccountLockAdapter.getView stores it as the
 * row's tag, so recycled rows skip findViewById.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AccountLockViewHolder {
	final AccountLockAdapter adapter;

	AccountLockViewHolder(AccountLockAdapter accountlockadapter) {
		this.adapter = accountlockadapter;
	}

	LinearLayout headerLayout;
	RelativeLayout headerContent;
	RelativeLayout infoLayout;
	TextView nameText;
	TextView numText;
	ImageView lockIcon;
	ImageView pointLockIcon;
}
