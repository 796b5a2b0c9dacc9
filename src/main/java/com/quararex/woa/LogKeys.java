package com.quararex.woa;

/**
 * Field names and event types of the analytics log.
 */
class LogKeys {

    static final String TYPE = "type";

    static final String TIMESTAMP = "ts";

    static final String TAG = "tag";

    static final String LABEL = "label";

    static final String ACC = "acc";

    static final String HEADER = "header";

    static final String BODY = "body";

    static final String EVENT_CUSTOM = "custom";

    static final String EVENT_FLUSH = "flush";

    static final String EVENT_REALTIME = "realtime";

    static final String EVENT_INSTANT = "instant";

    static final String EVENT_URGENT = "urgent";

    static final String EVENT_LOGIN = "login";

    static final String EVENT_LOGIN_FAILURE = "loginFailure";
}
