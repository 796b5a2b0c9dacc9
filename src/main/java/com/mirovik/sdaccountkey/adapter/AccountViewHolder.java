/*
 * Caches one row's account name view so recycled rows skip findViewById.
 */
package com.mirovik.sdaccountkey.adapter;

import android.widget.TextView;

class AccountViewHolder {
	final AccountListAdapter adapter;
	TextView accountName;
	AccountViewHolder(AccountListAdapter adapter) {
		this.adapter = adapter;
	}
}
