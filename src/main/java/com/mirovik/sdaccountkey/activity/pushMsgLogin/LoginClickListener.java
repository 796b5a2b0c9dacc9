/*
 * Forwards a click on the view it is attached to into the login activity's forgotPassword method,
 * and keeps no state of its own.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	LoginClickListener(PushGestureSndaAccountLogin_ greatestParameterInitializer) {
		this.login = greatestParameterInitializer;
	}

	private final PushGestureSndaAccountLogin_ login;

	public void onClick(View arg0) {
		this.login.forgotPassword();
	}
}
