/*
 * Builds the intent for RecommendPcGamesActivity_ on the AndroidAnnotations builder base.
 * startForResult launches from the fragment when one is set, otherwise through the base class with
 * the context.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RecommendPcGamesIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;


    public RecommendPcGamesIntentBuilder(Context context) {
        super(context, RecommendPcGamesActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}
