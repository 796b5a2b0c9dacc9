/*
 * Next-button handler that acts on the option flags. Adding an existing account goes to OpenAPI
 * password login, and a new account sends a binding request; with neither flag set, nothing
 * happens.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

/**
 * 下一步，开启新密保或添加已有密保
 * 
 */
class NextClickListener implements View.OnClickListener {
	final TXZNoAccountActivity activity;

	NextClickListener(TXZNoAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		if (activity.addAccountChosen) {
			activity.loginWithOpenApi();
		} else if (activity.newAccountChosen) {
			activity.checkAccountBinding();
		}
	}
}
