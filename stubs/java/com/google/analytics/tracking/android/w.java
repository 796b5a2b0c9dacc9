// Stand-in for Google Analytics v3's GAServiceManager (ProGuard name w): holds the dispatch period, dispatches nothing.
package com.google.analytics.tracking.android;

public class w {
	private static w instance;

	int dispatchPeriod;

	public static synchronized w a() {
		if (instance == null) {
			instance = new w();
		}
		return instance;
	}

	/** Local dispatch period in seconds. */
	public void a(int seconds) {
		dispatchPeriod = seconds;
	}
}
