/*
 * Builds the intent that opens the generated mobile games activity. startForResult sends the
 * request through the fragment when one is held, so the result returns to that fragment. Otherwise
 * it goes through the base builder.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RecommendMobileGamesIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public RecommendMobileGamesIntentBuilder(Context context) {
        super(context, RecommendMobileGamesActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            super.startForResult(requestCode);
    }
}
