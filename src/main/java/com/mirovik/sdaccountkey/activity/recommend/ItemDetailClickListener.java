/*
 * Opens the game detail screen for a row's game when the row's content area is tapped, passing the
 * game id through the generated intent builder.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

class ItemDetailClickListener implements View.OnClickListener {
    final RecommendMobileGamesAdapter adapter;

    final RecommendInfo game;

    ItemDetailClickListener(final RecommendMobileGamesAdapter adapter,
                            final RecommendInfo game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // Only the game id is passed to the detail screen.
        RecommendNewDetailActivity_.intent(adapter.context).setGameId(game.getGameId()).start();
    }
}
