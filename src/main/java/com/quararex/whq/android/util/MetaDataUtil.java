package com.quararex.whq.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * 读取AndroidManifest中application的meta-data
 */
public class MetaDataUtil {
    private static final String TAG = MetaDataUtil.class.getSimpleName();

    /**
     * 未配置或读取失败时返回null；数字值按字符串返回
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
            Log.e(TAG, "read meta-data [" + key + "] exception: ", e);
        }
        return null;
    }
}
