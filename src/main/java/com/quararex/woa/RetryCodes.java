package com.quararex.woa;

import java.util.HashSet;
import java.util.Set;

/**
 * Codes after which a mobile login tries again: the login SMS has not arrived yet, or the server
 * could not be reached.
 */
class RetryCodes {

    static final int SMS_NOT_ARRIVED = -10801101;

    static final Set<Integer> RETRYABLE_CODES = new HashSet<Integer>();

    static {
        RETRYABLE_CODES.add(SMS_NOT_ARRIVED);
        RETRYABLE_CODES.add(HttpHelper.CODE_CONNECT_FAILED);
    }
}
