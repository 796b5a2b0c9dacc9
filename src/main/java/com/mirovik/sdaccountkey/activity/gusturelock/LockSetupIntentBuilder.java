package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

public class LockSetupIntentBuilder extends org.a.a.a.a
{

    private Fragment fragment;

    public LockSetupIntentBuilder(Context context)
    {
        super(context, LockSetupActivity_.class);
    }

    /**
     * Starts for a result through the fragment when one is set, otherwise through the base
     * builder.
     */
    @Override
    public void a(int i)
    {
        if(fragment != null)
            fragment.startActivityForResult(b, i);
        else
            super.a(i);
    }

    /**
     * Sets the "step" extra that LockSetupActivity_ reads in injectExtras.
     */
    public LockSetupIntentBuilder withStep(int i)
    {
        return (LockSetupIntentBuilder)super.a("step", i);
    }
}
