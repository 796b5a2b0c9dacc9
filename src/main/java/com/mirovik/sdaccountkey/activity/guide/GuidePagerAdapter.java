/*
 * Serves a fixed list of pre-built page views to a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, and destroyItem removes it
 * again. Because the keys are the views themselves, isViewFromObject is a plain identity check. A
 * null list becomes an empty one, giving zero pages.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private List items;

    public GuidePagerAdapter(List items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList(0);
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    private static final String logTag = GuidePagerAdapter.class
            .getSimpleName();

    @Override
    public Object instantiateItem(View container, int position) {
        Log.d(logTag, "instantiateItem position[" + position + "]");
        ((ViewPager) container).addView((View) items.get(position));
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
