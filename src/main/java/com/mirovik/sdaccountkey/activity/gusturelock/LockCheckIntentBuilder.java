/*
 * Builds the intent that opens LockCheckActivity_, with optional "title" and "url" string extras
 * and a "mode" int extra. Each with-method returns this builder, so the calls chain.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LockCheckIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public LockCheckIntentBuilder(Context context) {
        super(context, LockCheckActivity_.class);
    }

    public LockCheckIntentBuilder withTitle(String title) {
        return (LockCheckIntentBuilder) super.extra("title", title);
    }

    /**
     * A set fragment gets the result in its own onActivityResult; otherwise the base builder
     * starts the activity from the context.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public LockCheckIntentBuilder withMode(int mode) {
        return (LockCheckIntentBuilder) super.extra("mode", mode);
    }

    public LockCheckIntentBuilder withUrl(String url) {
        return (LockCheckIntentBuilder) super.extra("url", url);
    }
}
