/*
 * Forwards any click to AccountInfoActivity.onConsumeSwitchChanged, ignoring which view was
 * clicked.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class ConsumeSwitchClickListener implements View.OnClickListener {
	final AccountInfoActivity activity;

	ConsumeSwitchClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.onConsumeSwitchChanged();
	}

}
