/*
 * Starts a version check through UpdateChecker and keeps a once-a-day check limit in preferences.
 * checkUpdate and checkUpdateFromMenu both go through checkUpdateFrom, and differ only in the
 * source tag they pass ("auto" or "menu"). shouldCheckUpdate and recordUpdateCheckTime share the
 * "ak_hint_update_time" key, so the limit only starts once a time has been recorded.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.content.Context;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.versioncheck.UpdateChecker;
import com.mirovik.sdaccountkey.versioncheck.UpdateListener;

public class UpdateHelper {
    private static final String TAG = UpdateHelper.class.getSimpleName();

    public static void checkUpdate(Context context, UpdateListener updateListener) {
        checkUpdateFrom(context, updateListener, "auto");
    }

    /**
     * A null listener ends the call with no callback at all; a null context gets an immediate
     * callback with a default UpdateInfo whose forceUpdate is false.
     */
    private static void checkUpdateFrom(Context context, UpdateListener updateListener, String fromWhere) {
        UpdateInfo updateInfo = new UpdateInfo();
        if (updateListener == null) {
            return;
        }
        if (context == null) {
            updateInfo.setForceUpdate(false);
            updateListener.onUpdateInfo(updateInfo);
            return;
        }
        UpdateChecker updateChecker = new UpdateChecker(context);
        updateChecker.checkUpdate(fromWhere, updateListener);
    }

    public static boolean shouldCheckUpdate() {
        long lastUpdateTime = PrefUtils.getLong2("ak_hint_update_time", 0L, AkApplication.getInstance());
        // The limit is 24*60*60*1000 = 86,400,000 ms; with nothing stored the default 0 makes the
        // difference huge, so the first call returns true.
        return (System.currentTimeMillis() - lastUpdateTime) > (24 * 60 * 60 * 1000);
    }

    public static void recordUpdateCheckTime() {
        PrefUtils.putLong("ak_hint_update_time", System.currentTimeMillis(), AkApplication.getInstance());
    }

    public static void checkUpdateFromMenu(Context context, UpdateListener updateListener) {
        checkUpdateFrom(context, updateListener, "menu");
    }
}
