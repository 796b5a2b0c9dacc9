/*
 * Keeps one highlighted dot in MinePrivilegeActivity's dotViews in step with the selected
 * ViewPager page, starting from dot 0.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.accountkey.app.R;

class PagerDotPageListener implements ViewPager.OnPageChangeListener {

    final MinePrivilegeActivity activity;

    private int currentPosition;

    PagerDotPageListener(MinePrivilegeActivity activity) {
        this.activity = activity;
        this.currentPosition = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The old dot is cleared before the new one is lit, so reselecting the same page leaves it
     * lit; moving from page 0 to 2 clears dot 0, lights dot 2 and stores 2.
     */
    @Override
    public void onPageSelected(int position) {
        ((View) activity.dotViews.get(currentPosition)).setBackgroundResource(R.drawable.v5_icon_dot);
        ((View) activity.dotViews.get(position)).setBackgroundResource(R.drawable.v5_icon_dot_on);
        currentPosition = position;
    }

}
