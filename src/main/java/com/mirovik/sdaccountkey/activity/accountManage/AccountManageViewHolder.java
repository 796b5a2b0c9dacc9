/*
 * Caches the child views of one account manager row, so that AccountManageAdapter.getView looks
 * them up only when the row is first inflated. The adapter reference is stored but not read here.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AccountManageViewHolder {
	final AccountManageAdapter adapter;

	TextView accountName;
	RelativeLayout layoutBg;
	TextView scoreText;
	ImageView securityIcon;
	TextView dqText;
	TextView riskTip;
	LinearLayout addAccountLayout;
	LinearLayout contentLayout;
	ImageView lineIcon;

	AccountManageViewHolder(AccountManageAdapter adapter) {
		this.adapter = adapter;
	}
}
