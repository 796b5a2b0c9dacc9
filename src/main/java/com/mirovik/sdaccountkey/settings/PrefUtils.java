/*
 * Typed get and put wrappers over one private SharedPreferences file, "ak_globl_setting", fetched
 * from the application singleton on each call. UpdateHelper and CommonUtils store their values
 * through these methods, so keys from different features share one file and must not clash.
 * Reading a key with a different type than it was written with makes the SharedPreferences getter
 * throw ClassCastException.
 */
package com.mirovik.sdaccountkey.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirovik.sdaccountkey.AkApplication;

/**
 * Deal with sharedpref
 */
public class PrefUtils {
    // Application settings
    public static int getInt2(String key, int defaultValue, Context context) {
        // Every accessor opens the application's "ak_globl_setting" file in private mode. The
        // Context argument is ignored, so callers may pass null, as setSendTipLastTime does.
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; the same holds for getLong2, getString2 and
        // getBoolean2.
        return prefs.getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    /**
     * Writes lastTime under "ak_sendtip_last_time"; getLong2 with the same key reads it back.
     */
    public static void setSendTipLastTime(long lastTime) {
        putLong("ak_sendtip_last_time", lastTime, null);
    }

    public static void removeKey(String key) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Removing a key that is not there changes nothing; commit applies the removal before
        // returning.
        editor.remove(key);
        editor.commit();
    }

    /**
     * True when the key exists with any value type, which lets a caller tell a stored value equal
     * to the default apart from no value at all.
     */
    public static boolean containsKey(String key, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        return prefs.contains(key);
    }

    public static boolean getBoolean2(String key, boolean defaultValue, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int value, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded. That boolean is not passed back to callers; putLong, putString and putBoolean
        // behave the same way.
        editor.commit();
    }

    public static void putLong(String key, long value, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(String key, String value, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        SharedPreferences prefs = AkApplication.getInstance().getSharedPreferences("ak_globl_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
