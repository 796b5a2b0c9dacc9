/*
 * Handles the home banner ad response, then starts the gift list request. When ads arrive, it
 * rebuilds the banner: for each ad it adds one dot to dotLayout and one ImageView loaded by
 * imageLoader. The dots and images are kept in the matching lists dotViews and bannerImages, and
 * it then installs a new pager adapter, a dot listener and the auto-loop. With an empty or null
 * list it hides the pager and the dots. On a failure code it hides the progress dialog. In every
 * case it then asks packageService for the game list with a HomeGiftDataListener, so the two loads
 * run one after the other.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.mirovik.sdaccountkey.b.g.account.ListCallback;

import java.util.List;

// 获取广告页
class HomeAdsDataListener implements ListCallback {
	final RecommendNewHomeFragment fragment;

	HomeAdsDataListener(RecommendNewHomeFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onResult(int resultCode, String strStatus, List actListObjs) {
        if (resultCode == 0) {
            if (actListObjs != null && actListObjs.size() > 0) {
                // All three are cleared before refilling, which keeps dotViews and bannerImages
                // the same size as the ad list; HomeBannerDotListener and HomeBannerHandler index
                // them by page.
                fragment.bannerImages.clear();
                fragment.dotViews.clear();
                fragment.dotLayout.removeAllViews();
                fragment.bannerPager.setVisibility(View.VISIBLE);
                fragment.dotLayout.setVisibility(View.VISIBLE);
                fragment.adList = actListObjs;
                int adsSize = actListObjs.size();
                // One params object is shared by every dot: 15 by 15 pixels with a 25-pixel right
                // margin.
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(15, 15);
                dotParams.setMargins(0, 0, 25, 0);
                for (int i = 0; i < adsSize; i++) {
                    GameEventInfo gameEventInfo = (GameEventInfo) actListObjs.get(i);
                    // 处理广告
                    final View dot = new View(fragment.getActivity());
                    dot.setLayoutParams(dotParams);
                    dot.setBackgroundResource(R.drawable.v6_dot_1);
                    // The first dot starts highlighted, matching page 0 and the dot listener's
                    // starting position.
                    if (i == 0) {
                        dot.setBackgroundResource(R.drawable.v6_dot_1_on);
                    }
                    dot.setPadding(0, 0, 12, 0);
                    fragment.dotLayout.addView(dot);
                    fragment.dotViews.add(dot);

                    final ImageView image = new ImageView(fragment.getActivity());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    fragment.imageLoader.displayImage(gameEventInfo.getImgUrl(), image, DisplayOptions.defaultOptions, null);
                    image.setOnClickListener(new HomeAdClickListener(this, gameEventInfo));
                    fragment.bannerImages.add(image);
                }
                // The adapter and the page listener are set only after both lists are full, so
                // every page index has an image and a dot.
                fragment.bannerPager.setAdapter(new HomeBannerPagerAdapter(fragment));
                fragment.bannerPager.setOnPageChangeListener(new HomeBannerDotListener(fragment));
                //控制图册循环
                fragment.isLoop = true;
                fragment.updateLoopState();
            } else {
                fragment.bannerPager.setVisibility(View.GONE);
                fragment.dotLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.hideProgressDialog();
        }

        fragment.packageService.fetchGameListByType("", "1", "all", new HomeGiftDataListener(this));

    }
}
