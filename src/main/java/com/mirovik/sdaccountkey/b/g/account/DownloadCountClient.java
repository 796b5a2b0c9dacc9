/*
 * Exposes DownloadCountApi only through the static create method, since the constructor is
 * private. The constructor stores the context and then runs init.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class DownloadCountClient extends DownloadCountApi {

	private Context context;

	private DownloadCountClient(Context ctx) {
		super(ctx);

		this.context = ctx;
		init();
	}

	public static DownloadCountClient create(Context ctx) {
		return new DownloadCountClient(ctx);
	}

	private void init() {

	}

}
