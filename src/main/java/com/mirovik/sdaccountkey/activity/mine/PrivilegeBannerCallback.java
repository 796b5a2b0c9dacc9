/*
 * Builds the banner area of MinePrivilegeActivity when the banner request returns. For each entry
 * it adds one dot to dotsLayout and one ImageView loaded from the entry's image URL, then attaches
 * the pager adapter and page listener. An empty result hides the pager and dots. A non-zero return
 * code changes nothing except hiding the dialog.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.mirovik.sdaccountkey.b.g.account.ListCallback;

import java.util.List;

class PrivilegeBannerCallback implements ListCallback
{
	final MinePrivilegeActivity activity;
	PrivilegeBannerCallback(MinePrivilegeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(int rtnCode, String statusDesc, List entities)
	{
		activity.hideProgressDialog();
		if (rtnCode == 0) {
			if ((entities != null) && (entities.size() > 0)) {
				activity.bannerItems = entities;

				int len = entities.size();

				// All dots share one 15 by 15 layout params object with a 25-pixel right margin.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15,
						15);
				params.setMargins(0, 0, 25, 0);

				for (int i = 0; i < len; i++) {
					View view = new View(activity);

					view.setLayoutParams(params);

					view.setBackgroundResource(R.drawable.v5_icon_dot);

					// The first dot starts with the highlighted drawable, matching the pager's
					// first page.
					if (i == 0) {
						view.setBackgroundResource(R.drawable.v5_icon_dot_on);
					}

					view.setPadding(0, 0, 12, 0);

					activity.dotsLayout.addView(view);

					activity.dotViews.add(view);

					ImageView iv = new ImageView(activity);

					iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

					activity.imageLoader.displayImage(((GameEventInfo) entities
							.get(i)).getImgUrl(), iv, DisplayOptions.defaultOptions, null);

					activity.bannerImageViews.add(iv);
				}

				// The adapter and page listener are attached only after every image view and dot
				// has been built.
				activity.bannerPager.setAdapter(new BannerPagerAdapter(activity));

				activity.bannerPager
						.setOnPageChangeListener(new PagerDotPageListener(activity));
			} else { // 没有banner数据，隐藏点和banner区
				activity.bannerPager.setVisibility(View.GONE);
				activity.dotsLayout.setVisibility(View.GONE);
			}

			return;
		}
	}
}
