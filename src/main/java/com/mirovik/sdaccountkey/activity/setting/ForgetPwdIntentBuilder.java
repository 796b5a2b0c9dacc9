/*
 * Builds the intent for TXZForgetGesturePwdActivity_. startForResult goes through the held
 * fragment when one is set, so the result returns to that fragment. Otherwise it uses the base
 * builder's context launch.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ForgetPwdIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public ForgetPwdIntentBuilder(Context context) {
        super(context, TXZForgetGesturePwdActivity_.class);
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
