// Stand-in for Google Analytics v3's Logger.LogLevel (ProGuard name au).
package com.google.analytics.tracking.android;

public enum au {
	VERBOSE
}
