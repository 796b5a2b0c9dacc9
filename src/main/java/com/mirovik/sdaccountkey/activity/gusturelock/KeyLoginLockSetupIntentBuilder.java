package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

public class KeyLoginLockSetupIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public KeyLoginLockSetupIntentBuilder(Context context) {
        super(context, KeyLoginLockSetupActivity_.class);
    }

    public KeyLoginLockSetupIntentBuilder withMethod(String method) {
        return (KeyLoginLockSetupIntentBuilder) super.a("method", method);
    }

    /**
     * When a fragment is set, the result returns to that fragment's onActivityResult instead of
     * the activity's.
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
