package com.quararex.woa;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences: the passport account ("pt", "tempt"), the e-key serial number, the
 * saved passport session and the keys of the last mobile login.
 */
public class PrefsStore {

    private static final String FILE = "woa_sdk";

    private static final String KEY_SESSION = "session";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void write(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * commit writes at once; otherwise the write happens in the background.
     */
    public static void putString(Context context, String key, String value, boolean commit) {
        write(prefs(context).edit().putString(key, value), commit);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void remove(Context context, String key, boolean commit) {
        write(prefs(context).edit().remove(key), commit);
    }

    public static void saveSession(Context context, String pt, SessionEntry entry) {
        if (entry != null && pt != null && pt.equals(entry.pt)) {
            putString(context, KEY_SESSION, entry.encode(), true);
        }
    }

    /**
     * The saved session key of the current passport account, or null.
     */
    public static String getSessionKey(Context context) {
        SessionEntry entry = SessionEntry.decode(getString(context, KEY_SESSION));
        String pt = getString(context, "pt");
        return entry != null && entry.pt.equals(pt) ? entry.sessionKey : null;
    }

    public static void clearSession(Context context) {
        remove(context, KEY_SESSION, true);
    }
}
