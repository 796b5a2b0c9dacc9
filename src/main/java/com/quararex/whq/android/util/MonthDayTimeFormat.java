/*
 * Gives each thread its own SimpleDateFormat for 24-hour "month-day hour:minute" text, because one
 * SimpleDateFormat instance must not be shared across threads.
 */
package com.quararex.whq.android.util;

import java.text.SimpleDateFormat;

/**
 * 时间串格式线程安全，月-日 时:分
 * <p/>
 * 24小时制
 *
 */
final class MonthDayTimeFormat extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
