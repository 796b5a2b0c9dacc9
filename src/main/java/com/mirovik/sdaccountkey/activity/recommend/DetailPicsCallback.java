/*
 * Builds the detail screen's picture pager from a media list. Each entry gets an inflated page
 * with its thumbnail loaded, and the play button is kept only for type "2". The pages are added to
 * activity.pageViews, then a new BannerPagerAdapter over those pages and the raw list is installed
 * and the cursor is set to the first page.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.recommend.RecommendMedia;
import com.mirovik.sdaccountkey.game.api.MediaListListener;

import java.util.List;

class DetailPicsCallback implements MediaListListener {
    final RecommendNewDetailActivity activity;

    DetailPicsCallback(final RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameMedias(int resultCode, String resultDesc,
                                List mediaList) {

        activity.hideProgressDialog();

        // Only the list decides here, not the result code; a null or empty list leaves the pager
        // as it was.
        if (null == mediaList || mediaList.size() <= 0) {
            return;
        }

        for (final RecommendMedia media : (List<RecommendMedia>) mediaList) {
            RelativeLayout pageView = (RelativeLayout) activity.getLayoutInflater()
                    .inflate(R.layout.recommend_pic_page, null);
            ImageView pageImageView = (ImageView) pageView
                    .findViewById(R.id.page_imageview);
            ImageView playImageView = (ImageView) pageView
                    .findViewById(R.id.playBtn);
            // Only video entries show the play button
            if (!media.getType().equals("2")) {
                playImageView.setVisibility(View.GONE);
            }
            activity.imageLoader.displayImage(media.getThumbnailOrUrl(),
                    pageImageView, RecommendNewDetailActivity.pageImageOptions, null);

            // Pages are appended to the existing list, so page i matches media entry i only if
            // pageViews started empty.
            activity.pageViews.add(pageView);
        }

        activity.pagerAdapter = new BannerPagerAdapter(activity.pageViews, mediaList, activity);
        activity.picPager.setAdapter(activity.pagerAdapter);
        activity.setCursorPoint(0);
    }
}
