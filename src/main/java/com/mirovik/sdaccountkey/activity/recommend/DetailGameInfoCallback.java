/*
 * Fills the detail screen once game details arrive. It closes the progress dialog, stores the game
 * on the activity and lets the activity react through onGameLoaded. It then copies name, size,
 * intro, version, developer, content and logo into the views, ends the loading state and picks the
 * like icon from the focus state. Every later step reads activity.gameInfo, so that field must be
 * assigned first.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.game.api.GameDetailListener;

class DetailGameInfoCallback implements GameDetailListener {
    final RecommendNewDetailActivity activity;

    DetailGameInfoCallback(final RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameDetail(int resultCode, String resultDesc,
                                RecommendInfo gameInfo) {
        // The dialog is closed before the checks, so it also goes away when the request fails.
        activity.hideProgressDialog();

        // A nonzero code or a null game returns here, leaving the stored game and every view as
        // they were.
        if (resultCode != 0 || gameInfo == null) {
            return;
        }

        activity.gameInfo = gameInfo;
        // onGameLoaded runs after gameInfo is stored but before this method fills the views.
        activity.onGameLoaded();

        activity.titleText.setText(activity.gameInfo.getGameName());
        activity.downloadCountText.setText(activity.formatDownloadCount(activity.gameInfo
                .getDownloadCount()) + "次下载");
        activity.sizeText.setText(activity.gameInfo.getSize());
        activity.introText.setText(activity.gameInfo.getIntro());

        activity.nameText.setText(activity.gameInfo.getGameName());
        activity.detailSizeText.setText(activity.gameInfo.getSize());
        activity.versionText.setText(activity.gameInfo.getVersion());
        activity.developerText.setText(activity.gameInfo.getDeveloper());
        activity.contentText.setText(activity.gameInfo.getContent());

        activity.imageLoader.displayImage(activity.gameInfo.getGameLogo(), activity.logoImage,
                DisplayOptions.plainOptions, null);

        activity.setLoading(false);

        // Focus state 1 shows the filled like icon, and any other value shows the empty one.
        if (1 == activity.gameInfo.getFocusState()) {
            activity.likeIcon.setImageResource(R.drawable.v5_icon_like_on);
        } else {
            activity.likeIcon.setImageResource(R.drawable.v5_icon_like);
        }
    }
}
