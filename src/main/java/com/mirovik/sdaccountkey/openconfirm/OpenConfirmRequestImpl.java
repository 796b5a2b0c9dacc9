/*
 * Final OpenConfirmRequest variant obtainable only via create, which calls the private constructor
 * and stores the given Context.
 */
package com.mirovik.sdaccountkey.openconfirm;

import android.content.Context;

public final class OpenConfirmRequestImpl extends OpenConfirmRequest {
	private Context context;

	private OpenConfirmRequestImpl(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public static OpenConfirmRequestImpl create(Context context) {
		return new OpenConfirmRequestImpl(context);
	}

	private void init() {
	}

}
