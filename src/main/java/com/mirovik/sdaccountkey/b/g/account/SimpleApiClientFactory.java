/*
 * Subclass of SimpleApiClient reachable only through the static create method, which builds a new
 * instance on each call. The constructor stores the context and then runs init.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class SimpleApiClientFactory extends SimpleApiClient {

	private Context context;

	private SimpleApiClientFactory(Context ctx) {
		super(ctx);

		this.context = ctx;
		init();
	}

	public static SimpleApiClientFactory create(Context ctx) {
		return new SimpleApiClientFactory(ctx);
	}

	private void init() {

	}

}
