/*
 * Click handler for the forget-gesture link. It only forwards to onForgetGestureClicked on the
 * OpenPushGestureConfirmLogin_ activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class OpenPushGestureLoginClickListener implements View.OnClickListener {
	final OpenPushGestureConfirmLogin_ activity;
	OpenPushGestureLoginClickListener(OpenPushGestureConfirmLogin_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.onForgetGestureClicked();
	}
}
