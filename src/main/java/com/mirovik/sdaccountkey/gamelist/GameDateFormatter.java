/*
 * Static helpers that turn server values into display text: lenient int parsing, a capped count
 * label, relative timestamps, parsing of two date string shapes, picture URL suffixes and
 * space-padding of URL-like text. Timestamps go through four per-thread SimpleDateFormat holders,
 * so these methods can run on any thread. formatDate and formatDateOrUnknown both turn a Date into
 * seconds for formatRelativeTime.
 */
package com.mirovik.sdaccountkey.gamelist;

import android.util.Log;

import com.quararex.whq.android.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameDateFormatter {
    private static final String TAG = GameDateFormatter.class.getSimpleName();
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new DateThreadLocal();
    private static final ThreadLocal<SimpleDateFormat> TIME_FORMAT = new TimeThreadLocal();
    private static final ThreadLocal<SimpleDateFormat> MONTH_DAY_FORMAT = new MonthDayThreadLocal();
    private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new DateTimeThreadLocal();

    /**
     * Non-null objects are parsed from toString(): toInt(42) and toInt("42") give 42, while null,
     * "4x" or a value outside the int range give 0.
     */
    public static int toInt(Object obj) {
        return obj != null ? parseIntOrDefault(obj.toString(), 0) : 0;
    }

    private static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 7 gives "7" and 10 or more gives "N"; negative counts take the first branch, so -3 gives
     * "-3".
     */
    public static String formatCount(int count) {
        return count < 10 ? "" + count : "N";
    }

    /**
     * timeStamp is in seconds. The same local date as now gives "HH:mm"; otherwise a day
     * difference of zero also gives "HH:mm", another day in the current year gives "MM-dd HH:mm",
     * and any other year gives "yyyy-MM-dd HH:mm".
     */
    public static String formatRelativeTime(long timeStamp) {
        Date target = new Date(timeStamp * 1000L);
        Calendar nowC = Calendar.getInstance();
        Calendar targetC = Calendar.getInstance();
        targetC.setTime(target);
        String formatStr = "";
        String nowDateStr = DATE_FORMAT.get().format(nowC.getTime());
        String targetDateStr = DATE_FORMAT.get().format(target);
        if (nowDateStr.equals(targetDateStr)) {
            formatStr = TIME_FORMAT.get().format(target);
        } else {
            // Whole local days since the epoch (86400000 ms each), counted with each instant's
            // zone and daylight offsets, so t follows the local calendar dates.
            long one = (target.getTime() + targetC.get(Calendar.ZONE_OFFSET)
                    + targetC.get(Calendar.DST_OFFSET)) / 86400000L;
            long tow = (nowC.getTimeInMillis() + nowC.get(Calendar.ZONE_OFFSET)
                    + nowC.get(Calendar.DST_OFFSET)) / 86400000L;
            // Example: a target on the previous local day makes one equal tow - 1, so t is 1 and
            // the year test below picks the format.
            int t = (int) (tow - one);

            if (t == 0) {
                formatStr = TIME_FORMAT.get().format(target);
            } else if (targetC.get(Calendar.YEAR) == nowC.get(Calendar.YEAR)) {
                formatStr = MONTH_DAY_FORMAT.get().format(target);
            } else {
                formatStr = DATE_TIME_FORMAT.get().format(target);
            }
        }
        return formatStr;
    }

    public static String formatDate(Date createdAt) {
        return createdAt == null ? "Unknown" : formatRelativeTime(createdAt.getTime() / 1000L);
    }

    public static boolean isBlank(String str) {
        return StringUtil.isBlank(str);
    }

    public static String formatDateOrUnknown(Date createdAt) {
        return createdAt == null ? "Unknown" : formatRelativeTime(createdAt.getTime() / 1000L);
    }

    /**
     * Input that StringUtil.isEmpty accepts returns null. With "/Date(" the text between the
     * markers is read as epoch milliseconds, so "/Date(1500)/" gives 1500 ms, and a
     * NumberFormatException is not caught. Other strings use the pattern below, and a
     * ParseException is logged and gives null.
     */
    public static Date parseDate(String s) {
        Date date = null;
        if (!StringUtil.isEmpty(s)) {
            if (s.contains("/Date(")) {
                date = new Date(Long.parseLong(s.replace("/Date(", "").replace(")/", ""), 10));
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'H:m:s");
                try {
                    date = format.parse(s);
                } catch (ParseException e) {
                    Log.e(TAG, "parse date [" + s + "] exception: ", e);
                }
            }
        }
        return date;
    }

    /**
     * Drops the last four characters, read as a dot and a three-letter extension, and appends
     * "_1.jpg": "a/b.png" becomes "a/b_1.jpg". Input shorter than four characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String toSmallPicUrl(String ulr) {
        Log.d("getPicSmall", ulr);

        String s = ulr.substring(0, ulr.length() - 4);
        String c = ulr.substring(ulr.length() - 3, ulr.length());
        Log.d("getPicSmall", s + " " + c);
        return s + "_1" + ".jpg";
    }

    /**
     * Same trimming with "_2.jpg", so "a/b.png" becomes "a/b_2.jpg".
     */
    public static String toBigPicUrl(String ulr) {
        Log.d("getPicBig", ulr);

        String  b = ulr.substring(0, ulr.length() - 4);
        String c = ulr.substring(ulr.length() - 3, ulr.length());
        Log.d("getPicBig", b + " " + c);
        return b + "_2" + ".jpg";
    }

    public static String linkify(String ulr) {
        final String url_re = "(([a-zA-Z0-9_\\./\\?=&%\\+]@)|(www\\.)|((https|http)://))?[a-zA-Z0-9_\\-\\./\\?=&%\\+]+(\\.)[a-zA-Z0-9_\\-\\./\\?=&%\\+]+";
        final Pattern pattern = Pattern.compile(url_re);
        final Matcher matcher = pattern.matcher(ulr);
        final StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, " " + matcher.group(0) + " ");
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
