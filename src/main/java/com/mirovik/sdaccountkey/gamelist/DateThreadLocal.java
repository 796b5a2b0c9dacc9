/*
 * Gives each thread its own SimpleDateFormat for "yyyy-MM-dd", because one SimpleDateFormat
 * instance must not be shared across threads.
 */
package com.mirovik.sdaccountkey.gamelist;

import java.text.SimpleDateFormat;

final class DateThreadLocal extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
