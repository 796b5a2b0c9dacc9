/*
 * Builds the detail page's picture pager from a media list. Each RecommendMedia gets an inflated
 * page showing its thumbnail or URL image, with the play button kept only for type "2". The pages
 * then go to a new BannerPagerAdapter and the first indicator is selected.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.game.api.MediaListListener;
import com.mirovik.sdaccountkey.model.recommend.RecommendMedia;

import java.util.List;

class PicPagesCallback implements MediaListListener {

    final RecommendDetailActivity activity;

    PicPagesCallback(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameMedias(int status, String msg, List list) {
        // The dialog is hidden first, so a null or empty list still clears it and leaves the pager
        // untouched.
        activity.hideProgressDialog();
        if (list != null) {
            if (list.size() > 0) {
                // Unchecked cast: every entry must be a RecommendMedia.
                for (RecommendMedia m : (List<RecommendMedia>) list) {
                    RelativeLayout view = (RelativeLayout) activity.getLayoutInflater()
                            .inflate(R.layout.recommend_pic_page, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.page_imageview);
                    ImageView imagePlay = (ImageView) view.findViewById(R.id.playBtn);
                    // equals is called on getType(), so the type must not be null; any type other
                    // than "2" hides the play button.
                    if (!m.getType().equals("2")) {
                        imagePlay.setVisibility(View.GONE);
                    }
                    activity.imageLoader.displayImage(m.getThumbnailOrUrl(), imageView,
                            RecommendDetailActivity.imageOptions, null);
                    // Pages are appended in list order to the activity's pageViews, the same list
                    // then given to BannerPagerAdapter.
                    activity.pageViews.add(view);
                }
                activity.picPagerAdapter = new BannerPagerAdapter(activity.pageViews, list, activity);
                activity.picPager.setAdapter(activity.picPagerAdapter);
                // Indicator set to position 0 to match the first page of the new adapter.
                activity.changeIndicator(0);
            }

        }
    }
}
