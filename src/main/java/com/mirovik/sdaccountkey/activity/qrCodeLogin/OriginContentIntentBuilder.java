/*
 * Fluent builder for an intent that starts OriginContent_, passing the scanned text as a plain
 * String extra under "code2x_key".
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class OriginContentIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public OriginContentIntentBuilder(Context context) {
        super(context, OriginContent_.class);
    }

    public OriginContentIntentBuilder putCode2xKey(String code2xKey) {
        return (OriginContentIntentBuilder) super.extra("code2x_key", code2xKey);
    }

    @Override
    public void startForResult(int requestCode) {
        // With a fragment set, the intent is launched from it so that fragment receives the
        // result. Without one, the base builder launches from the context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
