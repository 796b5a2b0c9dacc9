/*
 * Wraps the analytics library: the constructor sets it up from a Context and registers a listener
 * on the default shared preferences, and each sendEvent overload ends in the four-argument form,
 * which prefixes the action with "Android-" and hands the built event to the object returned by
 * getTracker. trackEvent and logEvent go through the same path.
 */
package com.mirovik.sdaccountkey.analytics;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.ap;
import com.google.analytics.tracking.android.au;
import com.google.analytics.tracking.android.av;
import com.google.analytics.tracking.android.bg;
import com.google.analytics.tracking.android.p;
import com.google.analytics.tracking.android.w;

public class AnalyticsTracker {
	private static final au logLevel = au.VERBOSE;
	private ap analytics;
	private bg tracker;
	private PreferenceChangeListener preferenceChangeListener;

	/**
	 * Package-private so PreferenceChangeListener can reach the same Context when the tracking
	 * preference changes.
	 */
	Context context = null;

	public AnalyticsTracker(Context context) {
		this.context = context;
		// 获取Analytics实例
		analytics = ap.a(context);
		// 使用跟踪ID获取跟踪实例
		tracker = analytics.a("UA-XXXXXXXX-X");
		w.a().a(30);
		analytics.a(false);
		analytics.d().a(logLevel);

		// 监听偏好设置的修改
		preferenceChangeListener = new PreferenceChangeListener(this);
		PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(
				preferenceChangeListener);
	}

	public p getTracker() {
		return p.a(context);

	}

	public void sendEvent(String action, String label) {
		sendEvent(action, label, null, null);
	}

	public void sendEvent(String action, String label, String lable2) {
		sendEvent(action, label, lable2, null);
	}

	public void sendEvent(String action, String label, String lable2, Long value) {
		// Example: sendEvent("login", "ok") passes "Android-login", "ok", and null for both lable2
		// and value to av.a.
		getTracker().a(av.a("Android-" + action, label, lable2, value).a());
	}

	// The screens call sendEvent under these names too.
	public void trackEvent(String action, String label) {
		sendEvent(action, label);
	}

	public void logEvent(String action, String label) {
		sendEvent(action, label);
	}
}
