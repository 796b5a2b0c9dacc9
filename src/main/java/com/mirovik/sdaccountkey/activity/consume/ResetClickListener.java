/*
 * Click handler that calls resetAllowedGames and then hideDialogNow on the activity, in that
 * order.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
	final ConsumeProtectTotalSwitchActivity activity;
	ResetClickListener(ConsumeProtectTotalSwitchActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.resetAllowedGames();
		activity.hideDialogNow();
	}
}
