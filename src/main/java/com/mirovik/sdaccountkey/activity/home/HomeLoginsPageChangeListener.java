package com.mirovik.sdaccountkey.activity.home;

import android.support.v4.view.ViewPager;

/**
 * Keeps the top tabs in step with the page: the selected page becomes the current tab, which the
 * pull-up callback reselects when the title is shown or hidden.
 */
class HomeLoginsPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeLoginsFragment fragment;

    HomeLoginsPageChangeListener(HomeLoginsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.initialTab = position;
        fragment.selectTab(position, fragment.initialHighlight);
    }
}
