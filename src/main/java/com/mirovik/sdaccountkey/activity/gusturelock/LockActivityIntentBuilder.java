package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

public class LockActivityIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public LockActivityIntentBuilder(Context context) {
        super(context, LockActivity_.class);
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
