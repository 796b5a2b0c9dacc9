/*
 * Listens for shared-preference changes for an AnalyticsTracker; when "trackingPreference"
 * changes, it passes the new boolean (false if absent) to ap.a(owner.context).b.
 */
package com.mirovik.sdaccountkey.analytics;

import android.content.SharedPreferences;

import com.google.analytics.tracking.android.ap;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final AnalyticsTracker owner;

	PreferenceChangeListener(AnalyticsTracker owner) {
		this.owner = owner;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (key.equals("trackingPreference")) {
			ap.a(owner.context).b(sharedPreferences.getBoolean(key, false));
		}
	}

}
