/*
 * Caches the views of one account row so that AccountSectionAdapter.getView can rebind a reused
 * row without looking the views up again.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AccountViewHolder {
	final AccountSectionAdapter adapter;
	AccountViewHolder(AccountSectionAdapter a) {
		this.adapter = a;
	}
	
	LinearLayout headerLayout;
	RelativeLayout headerContent;
	TextView nameText;
	TextView countText;
	RelativeLayout infoLayout;
}
