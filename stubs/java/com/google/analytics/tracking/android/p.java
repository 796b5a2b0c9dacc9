// Stand-in for Google Analytics v3's EasyTracker (ProGuard name p): a tracker that also keeps the started activities in memory.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class p extends bg {
	private static p instance;

	final List<Activity> activities = new ArrayList<Activity>();

	private p(ap analytics) {
		super(analytics, null);
	}

	public static synchronized p a(Context context) {
		if (instance == null) {
			instance = new p(ap.a(context));
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void trackEvent(String category, String action) {
		a(av.a(category, action, null, null).a());
	}
}
