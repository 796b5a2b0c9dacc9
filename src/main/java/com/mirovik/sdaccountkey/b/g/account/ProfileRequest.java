/*
 * Provides BankCardClient instances only through the static create method, since the constructor
 * is private. The constructor stores the context and then runs init.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class ProfileRequest extends BankCardClient {

	private Context context;

	private ProfileRequest(Context ctx) {
		super(ctx);

		this.context = ctx;
		init();
	}

	public static ProfileRequest create(Context ctx) {
		return new ProfileRequest(ctx);
	}

	private void init() {

	}

}
