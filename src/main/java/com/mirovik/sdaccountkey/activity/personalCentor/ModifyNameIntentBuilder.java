package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.support.v4.app.Fragment;

public class ModifyNameIntentBuilder extends org.a.a.a.a {
    private Fragment fragment;

    public ModifyNameIntentBuilder(Context context) {
        super(context, com.mirovik.sdaccountkey.activity.personalCentor.TXZModifyNameActivity_.class);
    }

    /**
     * A set fragment starts the activity itself, so the result comes back to that fragment. With
     * no fragment, super.a does the start.
     */
    public void a(int i) {
        if (fragment != null)
            fragment.startActivityForResult(b, i);
        else
            super.a(i);
    }
}
