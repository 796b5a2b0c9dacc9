/*
 * Builds the intent for TXZFeedBack_. startForResult launches through the held fragment when there
 * is one, so that fragment receives the result. Otherwise it defers to the base builder.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FeedBackIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public FeedBackIntentBuilder(Context context) {
        super(context, TXZFeedBack_.class);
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
