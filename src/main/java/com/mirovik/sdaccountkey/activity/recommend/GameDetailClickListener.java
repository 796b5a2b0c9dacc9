/*
 * Opens the detail screen for one game when its row content is tapped. It passes the game id and
 * tool id through the generated activity's intent builder.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

class GameDetailClickListener implements View.OnClickListener {
	
	final GameListAdapter adapter;
	final RecommendInfo game;
	
	GameDetailClickListener(GameListAdapter ag, RecommendInfo recommendinfo) {
		adapter = ag;
		game = recommendinfo;
	}
	
	@Override
	public void onClick(View view) {
		RecommendGameAssistantDetailActivity_.intentBuilder(adapter.context).setGameId(game.getGameId()).setToolId(game.getToolId()).start();
	}
}
