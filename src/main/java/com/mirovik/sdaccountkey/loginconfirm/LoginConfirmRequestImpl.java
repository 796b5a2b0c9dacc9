/*
 * Final LoginConfirmRequest variant whose instances come only from create, which runs the private
 * constructor and keeps the given Context.
 */
package com.mirovik.sdaccountkey.loginconfirm;

import android.content.Context;

public final class LoginConfirmRequestImpl extends LoginConfirmRequest {
	private Context context;

	private LoginConfirmRequestImpl(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public static LoginConfirmRequestImpl create(Context context) {
		return new LoginConfirmRequestImpl(context);
	}

	private void init() {
	}

}
