package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

public class LockCheckIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public LockCheckIntentBuilder(Context context) {
        super(context, LockCheckActivity_.class);
    }

    public LockCheckIntentBuilder withTitle(String title) {
        return (LockCheckIntentBuilder) super.a("title", title);
    }

    /**
     * When a fragment is set, the result is delivered to that fragment instead of the activity.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public LockCheckIntentBuilder withMode(int mode) {
        return (LockCheckIntentBuilder) super.a("mode", mode);
    }
}
