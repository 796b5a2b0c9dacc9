/*
 * Pages a list of views supplied by the caller. Each page's object is the View itself:
 * instantiateItem adds it to the ViewPager and destroyItem removes it, so isViewFromObject is an
 * identity check. Saving and restoring state do nothing.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages the intro and gift tabs of the game detail screen (RecommendNewDetailActivity).
 */
public class DetailTabPagerAdapter extends PagerAdapter {
    final RecommendNewDetailActivity activity;

    /**
     * The list is stored without copying and every element is cast to View, so it must hold only
     * Views. Because the adapter reads it live, changing it in place changes the page count.
     */
    public List items;

    public DetailTabPagerAdapter(RecommendNewDetailActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) items.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) items.get(position), 0);
        // Returning the view itself is what lets isViewFromObject compare with ==.
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is kept across a save and restore.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
