package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

public class SecurityDetailsIntentBuilder extends org.a.a.a.a
{

    private Fragment fragment;

    public SecurityDetailsIntentBuilder(Context context)
    {
        super(context, TXZAccountSecurityDetailsActivity_.class);
    }

    /**
     * The list is cast to Serializable; a List type that is not Serializable throws
     * ClassCastException here.
     */
    public SecurityDetailsIntentBuilder setSwitchAccountLockList(List switchAccountLockList)
    {
        return (SecurityDetailsIntentBuilder) super.a("mSwitchAccountLockList", (Serializable) switchAccountLockList);
    }

    public SecurityDetailsIntentBuilder setSwitchLocked(boolean switchLocked)
    {
        return (SecurityDetailsIntentBuilder) super.a("switchLocked", switchLocked);
    }

    @Override
    public void a(int requestCode)
    {
        // With a fragment set, the result returns to the fragment's onActivityResult instead of
        // the activity's.
        if (fragment != null)
        {
            fragment.startActivityForResult(b, requestCode);
        }
        else
        {
            super.a(requestCode);
        }
    }

}
