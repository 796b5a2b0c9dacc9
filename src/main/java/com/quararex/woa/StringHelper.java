package com.quararex.woa;

import java.util.ArrayList;
import java.util.List;

/**
 * String checks of the SDK.
 */
public class StringHelper {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Splits at each occurrence of the literal separator; null gives an empty array.
     */
    public static String[] split(String s, String separator) {
        List<String> parts = new ArrayList<String>();
        if (s == null) {
            return new String[0];
        }
        int from = 0;
        int at;
        while ((at = s.indexOf(separator, from)) >= 0) {
            parts.add(s.substring(from, at));
            from = at + separator.length();
        }
        parts.add(s.substring(from));
        return parts.toArray(new String[parts.size()]);
    }
}
