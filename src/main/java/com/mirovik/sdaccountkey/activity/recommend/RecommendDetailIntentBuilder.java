package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

public class RecommendDetailIntentBuilder extends org.a.a.a.a {
	
	private Fragment fragment;

    public RecommendDetailIntentBuilder(Context context) {
        super(context, RecommendNewDetailActivity_.class);
    }

    public RecommendDetailIntentBuilder setGameId(String gameId) {
        return (RecommendDetailIntentBuilder) super.a("gameid", gameId);
    }
    
    /**
     * With a fragment set, the fragment starts the activity, so the result reaches the fragment's
     * onActivityResult; otherwise the parent handles it.
     */
    @Override
	public void a(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(b, requestCode);
		} else {
			super.a(requestCode);
		}
	}
}
