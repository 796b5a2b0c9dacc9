/*
 * Builds the launch intent for TXZPersonalGaskPermissionActivity_ on the AndroidAnnotations
 * builder base. When fragment is non-null, startForResult starts through that fragment so the
 * result returns to it; otherwise the base start is used.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GaskPermissionIntentBuilder
        extends ActivityIntentBuilder<GaskPermissionIntentBuilder> {

    private Fragment fragment;

    public GaskPermissionIntentBuilder(Context context) {
        super(context, TXZPersonalGaskPermissionActivity_.class);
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
