/*
 * Handles a tap on one home banner image. It logs a Recommend_Ads step with the ad's id, then
 * opens that ad's event page through the fragment's gotoActActivity.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.mirovik.sdaccountkey.b.g.log.LogClient;

class HomeAdClickListener implements View.OnClickListener {
	final HomeAdsDataListener owner;
	final GameEventInfo adItem;

	HomeAdClickListener(HomeAdsDataListener owner, GameEventInfo adItem) {
		this.owner = owner;
		this.adItem = adItem;
	}

    @Override
    public void onClick(View v) {
        GameEventInfo gameEventInfoItem = this.adItem;
        // With a null ad item the tap neither logs nor navigates.
        if (gameEventInfoItem != null) {
            // 点击游戏广告列表项
            new LogClient(owner.fragment.getActivity()).logStepWithExtras("Recommend_Ads", gameEventInfoItem.getId() + "", "", "");
            owner.fragment.gotoActActivity(gameEventInfoItem);
        }
    }
}
