/*
 * Builds an intent for TXZFirstActivity_ and starts it for a result. When a Fragment is set, the
 * start goes through that fragment so the result returns to it.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FirstGuideStarter extends ActivityIntentBuilder {

    private Fragment fragment;

    public FirstGuideStarter(Context context) {
        super(context, TXZFirstActivity_.class);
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
