/*
 * Keeps the detail activity's tab highlight in step with the pager: selecting page 0 or 1 calls
 * the matching tab method, and any other page does nothing.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final RecommendDetailActivity activity;
    private int currentPage;

    PageChangeListener(RecommendDetailActivity activity) {
        this.activity = activity;
        this.currentPage = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only two pages map to tabs, so adding a page needs a new case here too.
        switch (position) {
            case 0:
                activity.selectFirstTab();
                break;
            case 1:
                activity.selectSecondTab();
                break;
        }
    }
}
