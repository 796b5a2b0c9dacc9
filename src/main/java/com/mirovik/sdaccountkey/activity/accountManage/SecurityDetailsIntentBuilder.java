/*
 * Builds the intent that opens TXZAccountSecurityDetailsActivity_, adding the switch lock list and
 * the locked flag as extras. Each setter returns the builder, so calls can be chained before the
 * activity is started.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SecurityDetailsIntentBuilder extends ActivityIntentBuilder
{

    private Fragment fragment;

    public SecurityDetailsIntentBuilder(Context context)
    {
        super(context, TXZAccountSecurityDetailsActivity_.class);
    }

    public SecurityDetailsIntentBuilder setSwitchAccountLockList(List switchAccountLockList)
    {
        // The list must be Serializable at runtime, or this cast throws ClassCastException; a null
        // list passes the cast.
        return (SecurityDetailsIntentBuilder) super.extra("mSwitchAccountLockList", (Serializable) switchAccountLockList);
    }

    public SecurityDetailsIntentBuilder setSwitchLocked(boolean switchLocked)
    {
        return (SecurityDetailsIntentBuilder) super.extra("switchLocked", switchLocked);
    }

    @Override
    public void startForResult(int requestCode)
    {
        // When a fragment is present, it starts the activity, so the fragment's own
        // onActivityResult receives requestCode. Otherwise the base builder starts the activity
        // from the context.
        if (fragment != null)
        {
            fragment.startActivityForResult(intent, requestCode);
        }
        else
        {
            super.startForResult(requestCode);
        }
    }

}
