/*
 * Opens the tapped package's page. On a row click it takes the GamePackModel at that position in
 * the activity's packageList and starts CommonHtmlContainerActivity_ with the model's URL and a
 * title.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.gamepack.GamePackModel;
import com.quararex.whq.android.util.StringUtil;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

    final RecommendDetailActivity activity;

    ActivityItemClickListener(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position indexes packageList directly, so that list must match the adapter's
        // rows.
        GamePackModel packageModel = (GamePackModel) activity.packageList.get(i);
        Intent intent = new Intent(activity, CommonHtmlContainerActivity_.class);
        intent.putExtra("plugin_url", packageModel.getUrl());
        // 避免空
        if (StringUtil.isNotEmpty(packageModel.getName())) {
            intent.putExtra("plugin_name", packageModel.getName());
        } else {
            // A null or empty name falls back to this fixed title, so the page always gets one.
            intent.putExtra("plugin_name", "活动");
        }
        activity.startActivity(intent);
    }
}
