// Stand-in for Google Analytics v3's GoogleAnalytics (ProGuard name ap): keeps its trackers and the opt-out flag in memory, sends nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ap {
	private static ap instance;

	private final Map<String, bg> trackers = new HashMap<String, bg>();
	private final Logger logger = new Logger();
	boolean appOptOut;

	/** The one instance of the process, as GoogleAnalytics.getInstance. */
	public static synchronized ap a(Context context) {
		if (instance == null) {
			instance = new ap();
		}
		return instance;
	}

	/** The tracker of a tracking id; the same id gives the same tracker. */
	public synchronized bg a(String trackingId) {
		bg tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new bg(this);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/** Dry run flag: nothing is sent here anyway. */
	public void a(boolean dryRun) {
	}

	/** App opt-out flag: while it is set, trackers drop the hits they are given. */
	public void b(boolean appOptOut) {
		this.appOptOut = appOptOut;
	}

	public Logger d() {
		return logger;
	}

	/** Takes the log level; nothing is logged here. */
	public static class Logger {
		public void a(au level) {
		}
	}
}
