/*
 * Opens the topic series page when a series header is tapped. It first logs a step event and then
 * starts the series activity with the topic name and id as string extras.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.b.g.log.LogClient;

class SeriesTopicClickListener implements View.OnClickListener {

    final RecommendSeriesAdapter adapter;
    final Context context;
    final String topicId;
    final String topicName;

    /**
     * topicName comes before topicId here; the adapter passes the bundle's url and then its name
     * in that order.
     */
    SeriesTopicClickListener(RecommendSeriesAdapter adapter, Context context, String topicName, String topicId) {
        this.adapter = adapter;
        this.context = context;
        this.topicId = topicId;
        this.topicName = topicName;
    }

    @Override
    public void onClick(View v) {
        // A new LogClient is built on every tap, and the step is logged before the activity
        // starts.
        new LogClient(context).logStep("Recommend_Serial_Detailpage");
        final Intent intent = new Intent(context, RecommendSeriesActivity_.class);
        intent.putExtra("topic_name", topicName);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

}
