/*
 * Handles a tap on a banner page by taking the entry at the pager's current index from bannerItems
 * and handing it to the activity.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

import com.mirovik.sdaccountkey.model.GameEventInfo;

class PagerItemClickListener implements View.OnClickListener {

	final BannerPagerAdapter owner;

	PagerItemClickListener(final BannerPagerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.bannerItems.size() > 0) {
			// bannerItems must be indexed like the pager pages; selectedItem already holds the
			// entry when handleItemClick runs.
			GameEventInfo entry = (GameEventInfo) owner.activity.bannerItems.get(owner.activity.bannerPager.getCurrentItem());
			owner.activity.selectedItem = entry;
            owner.activity.handleItemClick(entry);
		}
	}
}
