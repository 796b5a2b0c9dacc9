package com.quararex.woa;

import android.content.Context;

import org.json.JSONException;

/**
 * Keeps login records in the log store until the analytics agent sends them.
 */
public class RecordStore {

    public static void save(Context context, LoginRecord record) {
        try {
            LogStore.save(context, record.toJson().toString());
        } catch (JSONException e) {
            Logger.error("RecordStore", "record not stored", e);
        }
    }

    /**
     * Asks the agent to send what is stored; then, when given, runs afterwards.
     */
    public static void flush(Context context, Runnable then) {
        SdoAnalyzeAgent.flush(context);
        if (then != null) {
            then.run();
        }
    }
}
