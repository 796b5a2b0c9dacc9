/*
 * Item click handler for the series list that only shows a toast naming the clicked item's game;
 * item must not be null.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.quararex.whq.android.util.ToastUtil;

class SeriesActivityItemListener implements ItemClickCallback {

    final RecommendSeriesActivity activity;

    SeriesActivityItemListener(RecommendSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecommendInfo item) {
        ToastUtil.showToast(activity, "打开活动页面：" + item.getGameName());
    }
}
