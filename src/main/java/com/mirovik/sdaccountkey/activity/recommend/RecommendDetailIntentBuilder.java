/*
 * Builds the intent that starts RecommendNewDetailActivity_, carrying the game id under the extra
 * key gameid.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RecommendDetailIntentBuilder extends ActivityIntentBuilder {
	
	private Fragment fragment;

    public RecommendDetailIntentBuilder(Context context) {
        super(context, RecommendNewDetailActivity_.class);
    }

    public RecommendDetailIntentBuilder setGameId(String gameId) {
        return (RecommendDetailIntentBuilder) super.extra("gameid", gameId);
    }
    
    @Override
	public void startForResult(int requestCode) {
		// With a fragment set, the result goes back to that fragment; otherwise the base builder
		// starts the activity for a result from its context.
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
}
