// Stand-in for Google Analytics v3's GAServiceManager (ProGuard name w): dispatches nothing.
package com.google.analytics.tracking.android;

public class w {
	private static w instance;

	public static synchronized w a() {
		if (instance == null) {
			instance = new w();
		}
		return instance;
	}

	/** Local dispatch period in seconds: nothing is dispatched here. */
	public void a(int seconds) {
	}
}
