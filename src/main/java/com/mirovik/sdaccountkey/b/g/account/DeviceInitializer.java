package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class DeviceInitializer extends AccountApiClient {

	private Context context;

	/**
	 * Private; instances come only from create(Context).
	 */
	private DeviceInitializer(Context ctx) {
		super(ctx);

		this.context = ctx;
		init();
	}

	public static DeviceInitializer create(Context ctx) {
		return new DeviceInitializer(ctx);
	}

	private void init() {

	}

}
