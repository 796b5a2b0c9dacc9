package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameConfig;

class GameInfoShareClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    GameInfoShareClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the question list of catalog 4 (my questions) for the current game.
        GaskHelper.openQuestionList(this.activity, GameConfig.getGameId(), 4);
    }

}
