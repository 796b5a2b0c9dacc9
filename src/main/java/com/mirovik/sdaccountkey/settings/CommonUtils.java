/*
 * Static helpers over the application singleton. They store values through PrefUtils under
 * "ak_time_distance", "ak_main_seq_index" and "ak_main_update_time", and also show toasts and
 * query the network, storage and version name. The class keeps no state of its own; each call
 * reads or writes the shared preference file.
 */
package com.mirovik.sdaccountkey.settings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.quararex.whq.android.util.AppLauncher;

public class CommonUtils {
    /**
     * Stores the value that getTimeDistance returns and that getTimeSinceLastDistance subtracts
     * from the current time.
     */
    public static void setTimeDistance(long timeDistance) {
        PrefUtils.putLong("ak_time_distance", timeDistance, AkApplication.getInstance());
    }

    public static void showToast(final Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isDebugEnabled() {
        return AkApplication.getInstance().ready;
    }

    /**
     * Puts "a." in front of the version name, so version name 2.3 gives "a.2.3".
     */
    public static String getUserAgentTag() {
        return "a." + AppLauncher.getVersionName(AkApplication.getInstance());
    }

    /**
     * 循环获取下一个主界面序号
     *
     * @return 下一个序号
     */
    public static int nextMainSeqIndex() {
        final AkApplication context = AkApplication.getInstance();
        int currentIndex = PrefUtils.getInt2("ak_main_seq_index",
                DisplayOptions.startIndex, context);

        // A stored value greater than maxSize wraps to startIndex, and any other value goes up by
        // one. The returned value can therefore reach maxSize + 1 once before it wraps. With
        // nothing stored, the default startIndex goes through the same rule.
        currentIndex = currentIndex > DisplayOptions.maxSize ?
                DisplayOptions.startIndex : currentIndex + 1;

        PrefUtils.putInt("ak_main_seq_index", currentIndex, context);

        return currentIndex;
    }

    public static String getActiveNetworkType() {
        try {
            final Context context = AkApplication.getInstance();

            String type = null;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] netWorkInfos = cm.getAllNetworkInfo();
                if (netWorkInfos != null) {
                    // Returns the type name of the first CONNECTED entry, in array order. It
                    // returns null when none is connected, when the service or the array is
                    // missing, or when any call throws.
                    for (int i = 0; i < netWorkInfos.length; i++) {
                        if (netWorkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            type = netWorkInfos[i].getTypeName();
                            break;
                        }
                    }
                }
            }
            return type;
        } catch (Exception e) {
            Log.e("AkCommonUtils", " get network status exception: ", e);
            return null;
        }
    }

    public static void saveMainUpdateTime() {
        final Context context = AkApplication.getInstance();
        PrefUtils.putLong("ak_main_update_time", System.currentTimeMillis(), context);
    }

    public static long getTimeDistance() {
        return PrefUtils.getLong2("ak_time_distance", 0, AkApplication.getInstance());
    }

    /**
     * The current time minus the stored distance; with nothing stored, the default 0 makes this
     * just the current time in milliseconds.
     */
    public static long getTimeSinceLastDistance() {
        return System.currentTimeMillis() - getTimeDistance();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
