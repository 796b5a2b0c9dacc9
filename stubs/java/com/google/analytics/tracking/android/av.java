// Stand-in for Google Analytics v3's MapBuilder (ProGuard name av): builds the parameter map of an event hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class av {
	private final Map<String, String> map = new HashMap<String, String>();

	/** An event hit; label and value may be null and are then left out. */
	public static av a(String category, String action, String label, Long value) {
		av builder = new av();
		builder.map.put("&t", "event");
		builder.map.put("&ec", category);
		builder.map.put("&ea", action);
		if (label != null) {
			builder.map.put("&el", label);
		}
		if (value != null) {
			builder.map.put("&ev", value.toString());
		}
		return builder;
	}

	public Map<String, String> a() {
		return new HashMap<String, String>(map);
	}
}
