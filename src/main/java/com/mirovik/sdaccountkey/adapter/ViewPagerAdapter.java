/*
 * Pager adapter over a list of prebuilt page views. instantiateItem adds the view at a position to
 * the ViewPager and returns that same view as its key, so isViewFromObject is an identity check,
 * and destroyItem removes the view again.
 */
package com.mirovik.sdaccountkey.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {	
	private List pages;

	public ViewPagerAdapter(List pages) {
		this.pages=pages;
	}

	@Override
	public void destroyItem(View container, int position, Object arg2) {
		((ViewPager)container).removeView((View) pages.get(position));
		
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	/**
	 * Keeps PagerAdapter's default, so existing pages are not repositioned when
	 * notifyDataSetChanged is called.
	 */
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}	
	
	@Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView((View) pages.get(position));
        return pages.get(position);
    }

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
