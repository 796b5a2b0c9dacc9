/*
 * Refreshes only the like icon after game details are fetched again. It closes the progress dialog
 * and, on success, replaces the activity's stored game and sets the icon from its focus state,
 * leaving the other views alone.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.game.api.GameDetailListener;

class DetailLikeCallback implements GameDetailListener {
    final RecommendNewDetailActivity activity;

    DetailLikeCallback(final RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameDetail(int resultCode, String resultDesc,
                                RecommendInfo gameInfo) {
        activity.hideProgressDialog();

        if (resultCode != 0 || gameInfo == null) {
            return;
        }

        // Any exception while storing the game or swapping the icon is printed and not passed on
        // to the caller.
        try {
            activity.gameInfo = gameInfo;

            if (1 == activity.gameInfo.getFocusState()) {
                activity.likeIcon.setImageResource(R.drawable.v5_icon_like_on);
            } else {
                activity.likeIcon.setImageResource(R.drawable.v5_icon_like);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
