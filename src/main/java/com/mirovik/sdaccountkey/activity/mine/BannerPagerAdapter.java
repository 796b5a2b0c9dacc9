package com.mirovik.sdaccountkey.activity.mine;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager over the activity's banner image views. Each page forwards a tap to PagerItemClickListener,
 * which opens the banner on the current page.
 */
class BannerPagerAdapter extends PagerAdapter {

	final MinePrivilegeActivity activity;

	BannerPagerAdapter(MinePrivilegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bannerImageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) activity.bannerImageViews.get(position);
		page.setOnClickListener(new PagerItemClickListener(this));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
