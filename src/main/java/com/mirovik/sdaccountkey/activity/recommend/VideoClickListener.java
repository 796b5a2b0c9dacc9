/*
 * Opens the video player from a banner page's play button. It reads back the RecommendMedia that
 * BannerPagerAdapter set as the button's tag. Only a type "2" entry with a non-empty URL logs a
 * click event and starts RecommendVideoViewActivity_ with that URL.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.model.recommend.RecommendMedia;
import com.quararex.whq.android.util.StringUtil;

class VideoClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;

    VideoClickListener(BannerPagerAdapter bannerpageradapter) {
        adapter = bannerpageradapter;
    }

    @Override
    public void onClick(View view) {
    	  RecommendMedia recommendmedia = (RecommendMedia)view.getTag();
          if(recommendmedia != null && recommendmedia.getType().equals("2") && !StringUtil.isEmpty(recommendmedia.getUrl()))
          {
          	AkApplication.getAccountStore().sendEvent("推荐", "点击视频");
              Intent intent = new Intent(adapter.context , RecommendVideoViewActivity_.class);
              intent.putExtra("url", recommendmedia.getUrl());
              adapter.context.startActivity(intent);
              return;
          }
       
    }
}
