package com.quararex.woa;

import android.content.Context;

/**
 * Ends a mobile login. The keys a successful try returned (the phone and its expKey) wait here
 * until the login succeeds, then they are stored for later logins without SMS (ExpLoginTask).
 */
class LoginCompleter {

    private static Context pendingContext = null;

    private static String[] pendingKeys = null;

    static synchronized void offer(Context context, String mobile, String expKey) {
        if (StringHelper.isNotEmpty(mobile) && StringHelper.isNotEmpty(expKey)) {
            pendingContext = context;
            pendingKeys = new String[] { mobile, expKey };
        }
    }

    /**
     * keep stores the waiting keys.
     */
    static synchronized void succeed(boolean keep) {
        if (keep && pendingKeys != null) {
            PrefsStore.putString(pendingContext, "exp_mobile", pendingKeys[0], true);
            PrefsStore.putString(pendingContext, "exp_key", pendingKeys[1], true);
        }
        pendingKeys = null;
        pendingContext = null;
    }

    static synchronized void fail() {
        pendingKeys = null;
        pendingContext = null;
    }

    /**
     * {mobile, expKey}, or null when none are stored.
     */
    static String[] getExpKeys(Context context) {
        String mobile = PrefsStore.getString(context, "exp_mobile");
        String key = PrefsStore.getString(context, "exp_key");
        if (StringHelper.isEmpty(mobile) || StringHelper.isEmpty(key)) {
            return null;
        }
        return new String[] { mobile, key };
    }
}
