package com.quararex.woa;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stores an analytics event and sends what is due, on the agent's thread.
 */
class EventTask implements Runnable {

    final SdoAnalyzeAgent agent;

    final Context context;

    final JSONObject event;

    EventTask(SdoAnalyzeAgent agent, Context context, JSONObject event) {
        this.agent = agent;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        agent.uploadCachedEvents(context, event);
    }
}
