/*
 * Forwards a tap on a row's activity area to the adapter's ItemClickCallback, passing that row's
 * game.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

class ItemClickListener implements View.OnClickListener {
    final RecommendMobileGamesAdapter adapter;

    final RecommendInfo game;

    ItemClickListener(final RecommendMobileGamesAdapter adapter,
                      final RecommendInfo game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so one set after binding still receives taps. With
        // none set, the tap does nothing.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(game);
        }
    }
}
