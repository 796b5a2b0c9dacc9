/*
 * ViewPager adapter over a ready-made list of page views. instantiateItem attaches the view at a
 * position and returns that same view as the page key, so the identity check in isViewFromObject
 * matches it. destroyItem detaches the view again. A null list is replaced by an empty one, so
 * getCount returns 0.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AvatarPagerAdapter extends PagerAdapter {
  private static final String TAG = AvatarPagerAdapter.class.getSimpleName();

  private List pages;

  public AvatarPagerAdapter(List pages) {
    this.pages = pages;
    if (this.pages == null) {
      this.pages = new ArrayList(0);
    }
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView((View) pages.get(position));
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Object instantiateItem(View container, int position) {
    Log.d(TAG, "instantiateItem position[" + position + "]");

    ((ViewPager) container).addView((View) pages.get(position));
    return pages.get(position);
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }
}
