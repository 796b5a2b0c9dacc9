/*
 * Advances the banner pager by one page for each message it handles, wrapping back to the first
 * page after the last.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.os.Handler;
import android.os.Message;

// 处理广告循环的异步控制类
class HomeBannerHandler extends Handler {
	final RecommendNewHomeFragment fragment;

    HomeBannerHandler(RecommendNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With 3 images, page 1 moves to 2, and page 2 goes back to 0 because 2+1 >= 3. With no
        // images it also sets page 0.
        if (fragment.bannerPager.getCurrentItem() + 1 >= fragment.bannerImages.size()) {
            fragment.bannerPager.setCurrentItem(0);
        } else {
            fragment.bannerPager.setCurrentItem(fragment.bannerPager.getCurrentItem() + 1);
        }
    }
}
