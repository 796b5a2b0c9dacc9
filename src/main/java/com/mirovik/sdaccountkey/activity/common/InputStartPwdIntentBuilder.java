/*
 * Intent builder for InputStartPwdActivity_. startForResult sends the intent through the fragment
 * when one is set, so the result returns there. Otherwise it defers to the base builder's context.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * 启动密码输入页面的Builder
 *
 */
public class InputStartPwdIntentBuilder extends ActivityIntentBuilder {
	
    private Fragment fragment;

    public InputStartPwdIntentBuilder(Context context) {
        super(context, InputStartPwdActivity_.class);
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
