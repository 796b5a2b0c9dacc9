package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builder for OriginContent_. Here the key carries plain text, not a Code2xInfo.
 */
public class OriginContentIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public OriginContentIntentBuilder(Context context) {
        super(context, OriginContent_.class);
    }

    public OriginContentIntentBuilder putCode2xKey(String code2xKey) {
        return (OriginContentIntentBuilder) super.a("code2x_key", code2xKey);
    }

    @Override
    public void a(int requestCode) {
        // With a fragment set, the fragment itself starts the activity for a result.
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }
}
