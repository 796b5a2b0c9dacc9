/*
 * Fluent builder for an intent that opens Code2xResultNetAddress_, carrying a Code2xInfo under the
 * extra key "code2x_key".
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.quararex.qrcode.Code2xInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class NetAddressIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public NetAddressIntentBuilder(Context context) {
        super(context, Code2xResultNetAddress_.class);
    }

    public NetAddressIntentBuilder putCode2xKey(Code2xInfo code2xKey) {
        return (NetAddressIntentBuilder) super.extra("code2x_key", code2xKey);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is held, the launch goes through it so the result returns to that
        // fragment; otherwise the context-based base launch is used.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
