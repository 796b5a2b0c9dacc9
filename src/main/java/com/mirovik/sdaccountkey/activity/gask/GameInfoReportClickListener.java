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
        // Opens the question list of catalog 5 (my answers) for the current game.
        GaskHelper.openQuestionList(this.activity, GameConfig.getGameId(), 5);
    }

}
