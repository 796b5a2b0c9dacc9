/*
 * Click handler for the reject image on the generated slide login screen. It only calls
 * submitLogin on that screen.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class RejectClickListener implements View.OnClickListener {
	final PushSlideSndaAccountLogin_ login;

	RejectClickListener(PushSlideSndaAccountLogin_ pushSlideSndaAccountLogin_) {
		this.login = pushSlideSndaAccountLogin_;
	}

	@Override
	public void onClick(View v) {
		login.submitLogin();
	}
}
