/*
 * Builds the intent that opens LockIntroActivity_, with no extras of its own.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LockIntroIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public LockIntroIntentBuilder(Context context) {
        super(context, LockIntroActivity_.class);
    }

    /**
     * With a fragment set, the result comes back to that fragment's onActivityResult; otherwise
     * the base builder's context starts the activity.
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
