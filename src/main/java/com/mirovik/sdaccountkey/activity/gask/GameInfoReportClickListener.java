package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameConfig;

class GameInfoReportClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    GameInfoReportClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the game page with mode 5 for the app id of the current game detail.
        GaskHelper.openGamePage(this.activity, 5, GameConfig.getGameDetail().getAppId());
    }

}
