/*
 * Gives each thread its own SimpleDateFormat for "HH:mm", so no formatter instance is shared
 * across threads.
 */
package com.mirovik.sdaccountkey.gamelist;

import java.text.SimpleDateFormat;

final class TimeThreadLocal extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
