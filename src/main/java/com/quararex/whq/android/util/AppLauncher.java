package com.quararex.whq.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

/**
 * 应用版本信息及启动其他应用
 */
public class AppLauncher {
    private static final String TAG = AppLauncher.class.getSimpleName();

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            Log.e(TAG, "get package info exception: ", e);
            return null;
        }
    }

    /**
     * 本应用的versionName，取不到时为""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 本应用的versionCode，取不到时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 按包名启动已安装的应用；未安装或无启动界面时不做任何事
     */
    public static void launch(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "launch [" + packageName + "] exception: ", e);
        }
    }

    /**
     * 逐段按数字比较版本号，远端较新时返回true，例如 "1.2.9" 与 "1.10" 为true；
     * 非数字段按0处理，缺少的段视为0
     */
    public static boolean needsUpdate(String installedVersion, String remoteVersion) {
        if (installedVersion == null || remoteVersion == null) {
            return false;
        }
        String[] installed = installedVersion.trim().split("\\.");
        String[] remote = remoteVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(installed.length, remote.length); i++) {
            int a = i < installed.length ? toInt(installed[i]) : 0;
            int b = i < remote.length ? toInt(remote[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
