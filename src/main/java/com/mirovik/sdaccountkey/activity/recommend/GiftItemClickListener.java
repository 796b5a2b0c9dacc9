/*
 * Opens a tapped gift package from the detail screen's gift list in the shared HTML container
 * activity. It logs the tap with the game id and reads the package from activity.packageList at
 * the clicked position. The package's url goes in as plugin_url and its name as plugin_name.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.gamepack.GamePackModel;
import com.mirovik.sdaccountkey.b.g.log.LogClient;
import com.quararex.whq.android.util.StringUtil;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendNewDetailActivity activity;

    GiftItemClickListener(final RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
                            long paramLong) {

        LogClient logClient = new LogClient(activity);
        logClient.logStepWithExtras("Recommend_Gift_GiftDetailPage", activity.gameId, "", "");

        // paramInt indexes activity.packageList directly, so that list must follow the adapter's
        // order.
        GamePackModel item = (GamePackModel) activity.packageList.get(paramInt);

        final Intent intent = new Intent(activity,
                CommonHtmlContainerActivity_.class);
        intent.putExtra("plugin_url", item.getUrl());

        // A blank package name falls back to a fixed title, so the container always receives some
        // plugin_name.
        if (StringUtil.isNotBlank(item.getName())) {
            intent.putExtra("plugin_name",
                    item.getName());
        } else {
            intent.putExtra("plugin_name", "活动");
        }
        activity.startActivity(intent);
    }
}
