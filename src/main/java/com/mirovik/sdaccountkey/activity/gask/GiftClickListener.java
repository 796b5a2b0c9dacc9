/*
 * On click, calls GaskHelper's openExpList with type 8 and the game detail currently held by
 * GameConfig.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameConfig;

class GiftClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    GiftClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GaskHelper.openExpList(this.activity, 8,
                GameConfig.getGameDetail());
    }

}
