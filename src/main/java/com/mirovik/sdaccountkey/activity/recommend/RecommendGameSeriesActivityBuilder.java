/*
 * Builds the intent that opens the game series activity without any extras. startForResult goes
 * through a fragment when one is held and otherwise through the base builder.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RecommendGameSeriesActivityBuilder
    extends
    ActivityIntentBuilder {

    private Fragment fragment;

    public RecommendGameSeriesActivityBuilder(Context context) {
        super(context, RecommendGameSeriesActivity_.class);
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
