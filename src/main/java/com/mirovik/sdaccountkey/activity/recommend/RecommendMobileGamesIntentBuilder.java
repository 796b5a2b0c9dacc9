package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the launch of RecommendMobileGamesActivity_. When a fragment is set, it starts the
 * activity for the result instead.
 */
public class RecommendMobileGamesIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public RecommendMobileGamesIntentBuilder(Context context) {
        super(context, RecommendMobileGamesActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        if (fragment != null)
            fragment.startActivityForResult(b, requestCode);
        else
            super.a(requestCode);
    }
}
