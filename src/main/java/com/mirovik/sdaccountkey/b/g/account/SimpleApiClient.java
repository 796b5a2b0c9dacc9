/*
 * Subclass of BaseApiClient with no behaviour of its own, so every request method and all
 * parameter handling come from the base class.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public class SimpleApiClient extends BaseApiClient {
	private static final String TAG = SimpleApiClient.class.getSimpleName();

	public SimpleApiClient(Context context) {
		super(context);
	}
}
