/*
 * Handles an item click on the PC games screen by showing a toast that reads 打开活动页面 followed by
 * the item's game name; it does not open any page itself.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.quararex.whq.android.util.ToastUtil;

// 打开活动页回调
class PcGamesActivityOpenCallback implements ItemClickCallback {
	final RecommendPcGamesActivity activity;

	PcGamesActivityOpenCallback(RecommendPcGamesActivity owner) {
		this.activity = owner;
	}

    @Override
    public void onItemClick(RecommendInfo item) {
        ToastUtil.showToast(activity, "打开活动页面：" + item.getGameName());
    }
}
