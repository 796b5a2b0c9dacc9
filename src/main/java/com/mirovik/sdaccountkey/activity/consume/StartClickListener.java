/*
 * Click handler that calls onStartClick on the ConsumeProtectTotalSwitchActivity_ it holds.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.view.View;

class StartClickListener implements View.OnClickListener {

	final ConsumeProtectTotalSwitchActivity_ activity;
	StartClickListener(ConsumeProtectTotalSwitchActivity_ a) {
		this.activity = a;
	}

	@Override
	public void onClick(View arg0) {
		activity.onStartClick();
	}
}
