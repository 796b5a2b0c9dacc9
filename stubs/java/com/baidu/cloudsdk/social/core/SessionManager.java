// Stand-in for the Baidu social share SDK's SessionManager: authorized sessions by media type, in memory; authorization never succeeds here, so it stays empty.
package com.baidu.cloudsdk.social.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {
	private static SessionManager instance;

	private final Map<String, Session> sessions = new HashMap<String, Session>();

	public static synchronized SessionManager getInstance(Context context) {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	public synchronized Session get(String mediaType) {
		return sessions.get(mediaType);
	}

	/** Returns whether a session was there to remove. */
	public synchronized boolean remove(String mediaType) {
		return sessions.remove(mediaType) != null;
	}

	public static class Session {
		final long expiresAtMillis;

		Session(long expiresAtMillis) {
			this.expiresAtMillis = expiresAtMillis;
		}

		public boolean isExpired() {
			return System.currentTimeMillis() >= expiresAtMillis;
		}
	}
}
