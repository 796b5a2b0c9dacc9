/*
 * Gives each thread its own SimpleDateFormat for "yyyy-MM-dd HH:mm", so no formatter instance is
 * shared across threads.
 */
package com.mirovik.sdaccountkey.gamelist;

import java.text.SimpleDateFormat;

final class DateTimeThreadLocal extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
