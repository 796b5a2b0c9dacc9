/*
 * Re-login button handler for the expired-login dialog. It hides the dialog, calls
 * clearLoginInfoAndGotoLoginFirstActivity, and then finishes the web view activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class ReLoginClickListener implements View.OnClickListener {
	final AutoLoginCallback callback;
	ReLoginClickListener(AutoLoginCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		callback.activity.hideDialog();
		callback.activity.clearLoginInfoAndGotoLoginFirstActivity();
		callback.activity.finish();
	}
}
