/*
 * Intent builder for LockSetupActivity_. withStep adds the "step" extra that LockSetupActivity_
 * reads into step. startForResult goes through a Fragment when one is held, and otherwise uses the
 * builder's own start.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LockSetupIntentBuilder extends ActivityIntentBuilder<LockSetupIntentBuilder>
{

    private Fragment fragment;

    public LockSetupIntentBuilder(Context context)
    {
        super(context, LockSetupActivity_.class);
    }

    @Override
    public void startForResult(int i)
    {
        if(fragment != null)
            fragment.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }

    public LockSetupIntentBuilder withStep(int i)
    {
        return super.extra("step", i);
    }
}
