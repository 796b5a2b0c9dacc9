/*
 * Keeps the detail screen's tab selection in step with its ViewPager. Selecting page 0 picks the
 * intro tab, and selecting page 1 picks the gift tab and logs a Recommend_Gift_Homepage step with
 * the game id. Other pages and the scroll callbacks are ignored.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.support.v4.view.ViewPager;

import com.mirovik.sdaccountkey.b.g.log.LogClient;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final RecommendNewDetailActivity activity;

	DetailPageChangeListener(RecommendNewDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        switch (arg0) {
            case 0:
                activity.selectIntroTab();
                break;
            case 1:
                activity.selectGiftTab();
                break;
            default:
        }
        // Each selection of page 1 creates a new LogClient and logs exactly once.
        if (arg0 == 1) {
            // 切换到礼包列表
            new LogClient(activity).logStepWithExtras("Recommend_Gift_Homepage", activity.gameId, "", "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
