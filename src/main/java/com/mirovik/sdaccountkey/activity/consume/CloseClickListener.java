/*
 * Click handler that closes the consume-protection switch screen by finishing the activity it was
 * built with.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ConsumeProtectTotalSwitchActivity activity;
	CloseClickListener(ConsumeProtectTotalSwitchActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
