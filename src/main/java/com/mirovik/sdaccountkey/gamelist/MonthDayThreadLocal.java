/*
 * Gives each thread its own SimpleDateFormat for "MM-dd HH:mm", so no formatter instance is shared
 * across threads.
 */
package com.mirovik.sdaccountkey.gamelist;

import java.text.SimpleDateFormat;

final class MonthDayThreadLocal extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
