/*
 * On click, opens GaskHelper's rank list with type 9 and the game detail currently held by
 * GameConfig.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameConfig;

class GiftBindClickListener implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    GiftBindClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GaskHelper.openRankList(this.activity, 9,
                GameConfig.getGameDetail());
    }

}
