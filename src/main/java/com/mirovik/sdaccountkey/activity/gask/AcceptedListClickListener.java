package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameConfig;

/**
 * Opens the accept lists of the current game: catalog 10 (my accepts) or 11 (accepted answers).
 */
class AcceptedListClickListener implements View.OnClickListener {

    final GaskMainActivity activity;
    final int catalog;

    AcceptedListClickListener(GaskMainActivity activity, int catalog) {
        this.activity = activity;
        this.catalog = catalog;
    }

    @Override
    public void onClick(View view) {
        GaskHelper.openQuestionList(this.activity, GameConfig.getGameId(), catalog);
    }
}
