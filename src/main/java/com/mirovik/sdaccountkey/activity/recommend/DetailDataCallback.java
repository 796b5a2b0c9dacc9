/*
 * Receives the game detail result and fills the detail screen from it. The progress dialog is
 * hidden first, and a non-null result then replaces the activity's stored recommendInfo. Every
 * field shown afterwards is read from that stored copy rather than from the argument. The state
 * and errMsg arguments are not read.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.game.api.GameDetailListener;

class DetailDataCallback implements GameDetailListener {
	
	final RecommendDetailActivity activity;
	
	DetailDataCallback(RecommendDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGameDetail(int state, String errMsg, RecommendInfo recommendInfo) {
        activity.hideProgressDialog();
        // A null result leaves the earlier recommendInfo in place, so the screen is refilled from
        // the copy held before.
        if (recommendInfo != null) {
            activity.recommendInfo = recommendInfo;
        }
        activity.showContent();
        activity.tvHeaderName.setText(activity.recommendInfo.getGameName());
        // The raw count is formatted by the activity's getDownCountString before the download
        // suffix is appended.
        activity.tvHeaderDownloadCount.setText(activity.getDownCountString(activity.recommendInfo.getDownloadCount()) + "次下载");
        activity.tvHeaderSize.setText(activity.recommendInfo.getSize());
        activity.tvIntro.setText(activity.recommendInfo.getIntro());
        activity.tvName.setText(activity.recommendInfo.getGameName());
        activity.tvSize.setText("大小：" + activity.recommendInfo.getSize());
        activity.tvVersion.setText("版本：" + activity.recommendInfo.getVersion());
        activity.tvDeveloper.setText("开发者：" + activity.recommendInfo.getDeveloper());
        activity.tvContent.setText(activity.recommendInfo.getContent());
        activity.imageLoader.displayImage(activity.recommendInfo.getGameLogo(), activity.ivGameLogo, DisplayOptions.plainOptions, null);
        
        activity.showErrorView(false);
        // A focus state of exactly 1 shows the filled like icon; any other value, including 0,
        // shows the plain one.
        if (1 == activity.recommendInfo.getFocusState()) {
            activity.ivLike.setImageResource(R.drawable.v5_icon_like_on);
        }
        else {
            activity.ivLike.setImageResource(R.drawable.v5_icon_like);
        }
	}

}
