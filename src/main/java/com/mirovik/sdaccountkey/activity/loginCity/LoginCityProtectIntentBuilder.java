/*
 * Builds the Intent for LoginCityProtectActivity_ from a Fragment, using the fragment's activity
 * as the context.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LoginCityProtectIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public LoginCityProtectIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), LoginCityProtectActivity_.class);
        this.fragment = fragment;
    }

    @Override public void startForResult(int requestCode) {
        // Starting through the fragment delivers the result to that fragment's onActivityResult.
        if(fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
