/*
 * Click handler for the finish button of TXZLoadGuidNewFinishActivity. It only asks the activity
 * to check for an account update.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

/**
 * 点击后检查账号更新
 * 
 */
class FinishClickListener implements View.OnClickListener {
	final TXZLoadGuidNewFinishActivity activity;

	FinishClickListener(TXZLoadGuidNewFinishActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		activity.checkAccountUpdate();
	}
}
