package com.quararex.woa;

/**
 * StringHelper under the name the login tasks use, plus the form of values in login records.
 */
public class StringUtils extends StringHelper {

    /**
     * A value as a record stores it: "" for null.
     */
    public static String toRecordValue(String value) {
        return value == null ? "" : value;
    }
}
