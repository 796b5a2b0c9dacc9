/*
 * Opens a row's hot activity in the shared HTML container activity. It passes account type 2, the
 * game id converted to an int as appId, and the activity id as plugin_url. The game name goes in
 * as plugin_name, or a fixed title when the name is blank.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.quararex.whq.android.util.StringUtil;

class PluginClickListener implements View.OnClickListener {
    final RecommendMobileGamesAdapter adapter;

    final RecommendInfo game;

    PluginClickListener(final RecommendMobileGamesAdapter adapter,
                        final RecommendInfo game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(adapter.context,
                CommonHtmlContainerActivity_.class);
        intent.putExtra("accountType", 2);
        intent.putExtra("appId", GameDateFormatter.toInt(game.getGameId()));
        // getHotActInfo must be non-null here; getView attaches this listener only when the hot
        // activity has a non-blank id and name.
        intent.putExtra("plugin_url", game
                .getHotActInfo().getActivityId());

        if (StringUtil.isNotBlank(game.getGameName())) {
            intent.putExtra("plugin_name",
                    game.getGameName());
        } else {
            intent.putExtra("plugin_name",
                    "专属特权");
        }
        adapter.context.startActivity(intent);
    }
}
