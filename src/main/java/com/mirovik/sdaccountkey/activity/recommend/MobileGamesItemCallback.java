/*
 * Answers a row tap on the mobile games screen by showing a toast made of a fixed prefix and the
 * game's name. It opens no page itself.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.quararex.whq.android.util.ToastUtil;

class MobileGamesItemCallback implements ItemClickCallback {
    final RecommendMobileGamesActivity activity;

    MobileGamesItemCallback(final RecommendMobileGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final RecommendInfo item) {
        ToastUtil.showToast(activity, "打开活动页面：" + item.getGameName());
    }
}
