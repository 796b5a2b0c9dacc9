/*
 * Moves the highlighted dot under the banner to the page that was just selected. currentPosition
 * remembers which dot to turn off next time.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

// 图册滑动事件
class HomeBannerDotListener implements ViewPager.OnPageChangeListener {
	final RecommendNewHomeFragment fragment;
	/**
	 * Starts at 0, matching the dot HomeAdsDataListener highlights first.
	 */
	private int currentPosition;

	HomeBannerDotListener(RecommendNewHomeFragment fragment) {
		this.fragment = fragment;
		this.currentPosition = 0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The old dot is reset before the new one is lit. Moving from page 2 to 3 resets dot 2 and
		// lights dot 3, and reselecting the same page leaves it lit.
		View v = (View) fragment.dotViews.get(currentPosition);
		v.setBackgroundResource(R.drawable.v6_dot_1);
		View imgV = (View) fragment.dotViews.get(arg0);
		imgV.setBackgroundResource(R.drawable.v6_dot_1_on);
		currentPosition = arg0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
