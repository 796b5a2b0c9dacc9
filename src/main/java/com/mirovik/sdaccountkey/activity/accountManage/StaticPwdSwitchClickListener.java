/*
 * Forwards any click to AccountInfoActivity.onStaticPwdSwitchChanged, ignoring which view was
 * clicked.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class StaticPwdSwitchClickListener implements View.OnClickListener {
	final AccountInfoActivity activity;

	StaticPwdSwitchClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.onStaticPwdSwitchChanged();
	}

}
