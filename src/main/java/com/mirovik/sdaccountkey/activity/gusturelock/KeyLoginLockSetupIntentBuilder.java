/*
 * Builds the intent that opens KeyLoginLockSetupActivity_, with an optional "method" string extra
 * added through the chainable withMethod.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class KeyLoginLockSetupIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public KeyLoginLockSetupIntentBuilder(Context context) {
        super(context, KeyLoginLockSetupActivity_.class);
    }

    public KeyLoginLockSetupIntentBuilder withMethod(String method) {
        return (KeyLoginLockSetupIntentBuilder) super.extra("method", method);
    }

    /**
     * With a fragment set, the result returns to that fragment's onActivityResult; otherwise the
     * base builder starts the activity for result from its context.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
