/*
 * Applies a game detail response to the detail activity. The progress dialog is hidden whatever
 * the status, and only a status of zero with non-null data stores the info as gameInfo and sets
 * the like icon.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.game.api.GameDetailListener;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

class LikeStatusCallback implements GameDetailListener {

    final RecommendDetailActivity activity;

    LikeStatusCallback(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameDetail(int status, String msg, RecommendInfo data) {
        activity.hideProgressDialog();
        if (status == 0) {
            if (null != data) {
                try {
                    activity.gameInfo = data;
                    // Only a focus state of exactly 1 shows the "on" icon; any other value, such
                    // as 0 or 2, shows the plain one.
                    if (1 == activity.gameInfo.getFocusState()) {
                        activity.likeImageView.setImageResource(R.drawable.v5_icon_like_on);
                    } else {
                        activity.likeImageView.setImageResource(R.drawable.v5_icon_like);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
