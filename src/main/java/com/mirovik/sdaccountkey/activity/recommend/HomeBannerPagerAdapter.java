package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.adapter.ViewPagerAdapter;

/**
 * Banner pages of the recommend tab: the fragment's bannerImages, one ImageView per ad.
 */
class HomeBannerPagerAdapter extends ViewPagerAdapter {

	HomeBannerPagerAdapter(RecommendNewHomeFragment fragment) {
		super(fragment.bannerImages);
	}
}
