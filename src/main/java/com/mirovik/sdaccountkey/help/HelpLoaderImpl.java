/*
 * Final HelpLoader variant built only through create, which calls the private constructor and
 * keeps the Context passed in.
 */
package com.mirovik.sdaccountkey.help;

import android.content.Context;

public final class HelpLoaderImpl extends HelpLoader {
	private Context context;

	private HelpLoaderImpl(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public static HelpLoaderImpl create(Context context) {
		return new HelpLoaderImpl(context);
	}

	private void init() {
	}

}
