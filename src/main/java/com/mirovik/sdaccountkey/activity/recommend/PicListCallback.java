/*
 * Builds the detail screen's media pager from a media list response. Each entry gets an inflated
 * page with its thumbnail loaded, and that page is appended to the activity's pageViews. A new
 * BannerPagerAdapter over those pages and the same list is then installed, and the indicator is
 * reset to the first page.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.recommend.RecommendMedia;
import com.mirovik.sdaccountkey.game.api.MediaListListener;

import java.util.Iterator;
import java.util.List;

class PicListCallback implements MediaListListener {

	final RecommendGameAssistantDetailActivity activity;

	PicListCallback(RecommendGameAssistantDetailActivity recommendapphome2activity) {
		activity = recommendapphome2activity;
	}

	@Override
	public void onGameMedias(int i, String s, List list) {
		activity.hideProgressDialog();
		if (list != null && list.size() > 0) {
			RecommendMedia recommendmedia;
			RelativeLayout layout2;
			// The page is added in the loop's update clause, after the body has set it up, giving
			// one page per entry in list order.
			for (Iterator iterator = list.iterator(); iterator.hasNext(); activity.pageViews.add(layout2)) {
				recommendmedia = (RecommendMedia) iterator.next();

				Log.d("make", "rm     " + recommendmedia.toString());

				layout2 = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.recommend_pic_page, null);
				ImageView imageView = (ImageView) layout2.findViewById(R.id.page_imageview);
				ImageView picbtn = (ImageView) layout2.findViewById(R.id.playBtn);
				// Only type "2" entries keep the play button, and VideoClickListener acts only on
				// that type.
				if (!recommendmedia.getType().equals("2"))
					picbtn.setVisibility(View.GONE);
				activity.imageLoader.displayImage(recommendmedia.getThumbnailOrUrl(), imageView, RecommendGameAssistantDetailActivity.pageImageOptions, null);
			}

			activity.pagerAdapter = new BannerPagerAdapter(activity.pageViews, list, activity);
			activity.viewPager.setAdapter(activity.pagerAdapter);
			activity.updateIndicator(0);
		}
	}
}
