// Stand-in for Google Analytics v3's Tracker (ProGuard name bg): keeps the hits it is sent in memory, sends nothing.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bg {
	final ap analytics;
	final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	bg(ap analytics) {
		this.analytics = analytics;
	}

	/** Sends a hit: keeps a copy of it, unless the app has opted out. */
	public synchronized void a(Map<String, String> hit) {
		if (!analytics.appOptOut) {
			hits.add(new HashMap<String, String>(hit));
		}
	}
}
