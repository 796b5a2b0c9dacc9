package com.quararex.woa;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check of a login. The answer is kept until reset, so one login sees one state.
 */
class NetworkUtils {

    private static Boolean available = null;

    /**
     * Without a context (OpenAPI.init not called) the network counts as available and the
     * request itself tells.
     */
    static synchronized boolean isNetworkAvailable() {
        if (available == null) {
            Context context = AppUtils.getContext();
            if (context == null) {
                return true;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            available = Boolean.valueOf(info != null && info.isConnected());
        }
        return available.booleanValue();
    }

    static boolean checkReady() {
        return isNetworkAvailable();
    }

    static synchronized void reset() {
        available = null;
    }
}
