// Stand-in for Google Analytics v3's EasyTracker (ProGuard name p): the app's tracker; activity starts and stops are not tracked here.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class p extends bg {
	private static p instance;

	private p(ap analytics) {
		super(analytics);
	}

	public static synchronized p a(Context context) {
		if (instance == null) {
			instance = new p(ap.a(context));
		}
		return instance;
	}

	public void addActivity(Activity activity) {
	}

	public void removeActivity(Activity activity) {
	}

	public void trackEvent(String category, String action) {
		a(av.a(category, action, null, null).a());
	}
}
