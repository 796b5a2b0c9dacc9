/*
 * Hands out GameFocusApi instances only through create, as the constructor is private. The
 * constructor stores the context and runs init after the parent constructor.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class GameFocusClient extends GameFocusApi {

	private Context context;

	private GameFocusClient(Context ctx) {
		super(ctx);

		this.context = ctx;
		init();
	}

	public static GameFocusClient create(Context ctx) {
		return new GameFocusClient(ctx);
	}

	private void init() {

	}

}
