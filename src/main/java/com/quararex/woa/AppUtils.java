package com.quararex.woa;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.List;

/**
 * The application context the SDK was started with, its database file, settings and the SIM
 * cards of the phone.
 */
public class AppUtils {

    private static Context appContext = null;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getDatabasePath(Context context) {
        File file = context.getDatabasePath("woa_sdk.db");
        file.getParentFile().mkdirs();
        return file.getPath();
    }

    /**
     * Meta-data WOA_EARLY_CALLBACK: report a mobile login before it runs.
     */
    static boolean isEarlyCallback(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("WOA_EARLY_CALLBACK", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The number of timed-out mobile logins once this one is counted.
     */
    static int getTimeoutState(Context context) {
        return getTimeoutCount(context) + 1;
    }

    static void saveTimeoutState(Context context, int count) {
        context.getSharedPreferences("woa_sdk", Context.MODE_PRIVATE).edit()
                .putInt("timeouts", count).apply();
    }

    static int getTimeoutCount(Context context) {
        return context.getSharedPreferences("woa_sdk", Context.MODE_PRIVATE).getInt("timeouts", 0);
    }

    private static List<SubscriptionInfo> getSubscriptions(Context context) {
        try {
            SubscriptionManager sm = (SubscriptionManager) context
                    .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            return sm == null ? null : sm.getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            Logger.error("AppUtils", "no permission to list the SIM cards", e);
            return null;
        }
    }

    /**
     * The subscriber ids (IMSI) of the active SIM cards, in slot order.
     */
    public static String[] getSubscriberIds(Context context) {
        List<SubscriptionInfo> subs = getSubscriptions(context);
        if (subs == null) {
            return new String[0];
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String[] ids = new String[subs.size()];
        for (int i = 0; i < ids.length; i++) {
            try {
                ids[i] = tm.createForSubscriptionId(subs.get(i).getSubscriptionId()).getSubscriberId();
            } catch (SecurityException e) {
                ids[i] = null;
            }
        }
        return ids;
    }

    /**
     * The subscriber id of the SIM in cardIndex, or of the default one for -1; null when it cannot
     * be read.
     */
    static String getSubscriberId(Context context, int cardIndex) {
        if (cardIndex >= 0) {
            String[] ids = getSubscriberIds(context);
            return cardIndex < ids.length ? ids[cardIndex] : null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The subscription to send from for cardIndex, or -1 for the default one.
     */
    public static int getSubscriptionId(Context context, int cardIndex) {
        List<SubscriptionInfo> subs = getSubscriptions(context);
        if (cardIndex < 0 || subs == null || cardIndex >= subs.size()) {
            return -1;
        }
        return subs.get(cardIndex).getSubscriptionId();
    }
}
