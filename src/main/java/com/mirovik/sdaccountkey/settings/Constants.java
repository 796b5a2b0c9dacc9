/*
 * Holds process-wide flags and counters as public static fields that any class may overwrite.
 */
package com.mirovik.sdaccountkey.settings;

public class Constants {

    public static int maxCount = 100;
    public static boolean isTestMode = false;
    public static boolean isLogEnabled = false;
    public static int retryCount = 0;

    public static boolean isFirstLaunch = false;
}
