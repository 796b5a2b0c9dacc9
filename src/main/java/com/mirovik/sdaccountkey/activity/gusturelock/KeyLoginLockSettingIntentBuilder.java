/*
 * Builds the intent for KeyLoginLockSettingActivity_ from a support Fragment, using the Fragment's
 * activity as the context. startForResult goes through the Fragment, so the result is delivered to
 * the Fragment and not to its activity.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class KeyLoginLockSettingIntentBuilder extends ActivityIntentBuilder
{

    private Fragment fragment;

    public KeyLoginLockSettingIntentBuilder(Fragment fragment1)
    {
        super(fragment1.getActivity(), KeyLoginLockSettingActivity_.class);
        fragment = fragment1;
    }

    @Override
    public void startForResult(int i)
    {
        if(fragment != null)
            fragment.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }
}
