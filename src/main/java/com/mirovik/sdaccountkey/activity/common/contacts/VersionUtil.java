/*
 * Tells whether the device runs API level 11 (Honeycomb) or later, which decides the contacts sort
 * column.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.os.Build;

public class VersionUtil
{
    public static boolean isHoneycombOrLater()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
