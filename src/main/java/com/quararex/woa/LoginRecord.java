package com.quararex.woa;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One timed step of a login, for the analytics upload: its type, step code, start, result,
 * duration, number of tries, and the values the step produced.
 */
public class LoginRecord {

    private int type;

    private String code;

    private final long startTime;

    private final int status;

    private final long duration;

    private final int count;

    private final List responseTimes;

    private final String[] values;

    private final boolean wifi;

    public LoginRecord(Context context, int type, String code, long startTime, int status,
            long duration, String value) {
        this(context, type, code, startTime, status, duration, 1, null, new String[] { value });
    }

    public LoginRecord(Context context, int type, String code, long startTime, int status,
            long duration, int count, String value) {
        this(context, type, code, startTime, status, duration, count, null, new String[] { value });
    }

    public LoginRecord(Context context, int type, String code, long startTime, int status,
            long duration, int count, List responseTimes, String value) {
        this(context, type, code, startTime, status, duration, count, responseTimes, new String[] { value });
    }

    public LoginRecord(Context context, int type, String code, long startTime, int status,
            long duration, int count, String value1, String value2, String value3) {
        this(context, type, code, startTime, status, duration, count, null,
                new String[] { value1, value2, value3 });
    }

    private LoginRecord(Context context, int type, String code, long startTime, int status,
            long duration, int count, List responseTimes, String[] values) {
        this.type = type;
        this.code = code;
        this.startTime = startTime;
        this.status = status;
        this.duration = duration;
        this.count = count;
        this.responseTimes = responseTimes;
        this.values = values;
        this.wifi = context != null && NetworkState.isWifiConnected(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    int getStatus() {
        return status;
    }

    JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put(LogKeys.TYPE, status == 0 ? LogKeys.EVENT_LOGIN : LogKeys.EVENT_LOGIN_FAILURE);
        jo.put("loginType", type);
        jo.put("step", code);
        jo.put(LogKeys.TIMESTAMP, startTime);
        jo.put("status", status);
        jo.put("duration", duration);
        jo.put("count", count);
        jo.put("net", wifi ? "wifi" : "other");
        if (responseTimes != null) {
            jo.put("responseTimes", new JSONArray(responseTimes));
        }
        JSONArray valueArray = new JSONArray();
        for (String value : values) {
            valueArray.put(StringUtils.toRecordValue(value));
        }
        jo.put("values", valueArray);
        return jo;
    }
}
