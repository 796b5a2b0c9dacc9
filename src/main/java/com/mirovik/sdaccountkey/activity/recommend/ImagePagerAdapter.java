/*
 * Pager adapter over a list of prebuilt views, where each page's key object is the view itself.
 * instantiateItem adds views.get(position) to the ViewPager and destroyItem removes it again.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    final RecommendDetailActivity activity;
    /**
     * The constructor keeps the caller's list itself, so any change to it alters getCount and the
     * pages served.
     */
    public List views;

    public ImagePagerAdapter(RecommendDetailActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView((View) views.get(position), 0);
        // The view is returned as the page key, which is why isViewFromObject compares by
        // identity.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so restoreState has nothing to read back.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}
