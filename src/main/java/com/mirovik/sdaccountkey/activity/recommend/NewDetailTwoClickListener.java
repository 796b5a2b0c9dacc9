/*
 * Opens the new detail activity for one game when its view is tapped, passing the stored game id
 * through the generated intent builder.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.view.View;

class NewDetailTwoClickListener implements View.OnClickListener {
	
	final RecommendSeriesAdapter adapter;
	final Context context;
	final String gameId;
	
	NewDetailTwoClickListener(RecommendSeriesAdapter adapter, Context context, String gameId) {
		this.adapter = adapter;
		this.context = context;
		this.gameId = gameId;
	}

	@Override
	public void onClick(View v) {
	    // The id is fixed at construction, so the adapter builds a new listener whenever a row is
	    // rebound to another game.
	    RecommendNewDetailActivity_
        .intent(context)
        .setGameId(gameId)
        .start();
	}

}
