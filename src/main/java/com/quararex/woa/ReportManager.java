package com.quararex.woa;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records what the SDK hands to the app (callbacks, login feedback) as analytics events.
 * report is the same as record.
 */
public class ReportManager {

    public static final String CALLBACK_SCOPE = "callback";

    public static final String TYPE_CALLBACK = CALLBACK_SCOPE;

    public static final String FEEDBACK_SCOPE = "feedback";

    public static final String CALLBACK_EVENT = "autoLogin";

    public static final String ACTION_MOBILE_LOGIN = "mobileLogin";

    public static final String ACTION_LOGIN_FEEDBACK = "loginFeedBack";

    public static final String KEY_CODE = "code";

    /**
     * Stores event scope.event with the keys and values as its label; realtime asks for the
     * upload at once. Nothing is recorded before OpenAPI.init.
     */
    public static void record(String scope, String event, boolean realtime, String[] keys, Object[] values) {
        Context context = AppUtils.getContext();
        if (context == null) {
            return;
        }
        JSONObject label = new JSONObject();
        try {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                label.put(keys[i], values[i] == null ? JSONObject.NULL : values[i]);
            }
        } catch (JSONException e) {
            AgentLog.error("ReportManager", "label not built", e);
            return;
        }
        SdoAnalyzeAgent.logEvent(context, scope + "." + event, label.toString());
        if (realtime) {
            SdoAnalyzeAgent.flush(context);
        }
    }

    public static void report(String scope, String event, boolean realtime, String[] keys, Object[] values) {
        record(scope, event, realtime, keys, values);
    }
}
