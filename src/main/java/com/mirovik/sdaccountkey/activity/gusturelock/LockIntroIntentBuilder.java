package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

public class LockIntroIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public LockIntroIntentBuilder(Context context) {
        super(context, LockIntroActivity_.class);
    }

    /**
     * When a fragment is set, the result goes to that fragment instead of the activity.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }
}
