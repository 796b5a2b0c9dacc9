/*
 * Builds the intent for TXZSettingsActivity_. startForResult launches through the held fragment
 * when one is set, so that fragment gets the result. Otherwise the base builder launches from its
 * context.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SettingsActivityIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public SettingsActivityIntentBuilder(Context context) {
        super(context, TXZSettingsActivity_.class);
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
