/*
 * Click handler for the forgot link on the mobile-account login screen. It only calls
 * forgotPassword on the PushGestureMobileAccountLogin_ activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class PushMobileLoginClickListener implements View.OnClickListener {
	final PushGestureMobileAccountLogin_ activity;
	PushMobileLoginClickListener(PushGestureMobileAccountLogin_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.forgotPassword();
	}
}
