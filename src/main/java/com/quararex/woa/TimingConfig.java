package com.quararex.woa;

import android.content.Context;

/**
 * Timing of a mobile login: the wait before the first try, between tries and in all. Each earlier
 * timeout (up to two) allows 15 s more.
 */
class TimingConfig {

    static long getInitialDelay(Context context) {
        return 3000L;
    }

    static long getRetryInterval(Context context) {
        return 2000L;
    }

    static long getMaxRetryTime(Context context) {
        return 30000L + 15000L * Math.min(AppUtils.getTimeoutCount(context), 2);
    }
}
