/*
 * Fluent builder for an intent that starts SelectAccountActivity_, carrying a Code2xInfo under the
 * extra key "code2x_key".
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.quararex.qrcode.Code2xInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelectAccountIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public SelectAccountIntentBuilder(Context context) {
        super(context, SelectAccountActivity_.class);
    }

    public SelectAccountIntentBuilder putCode2xKey(Code2xInfo code2xKey) {
        return (SelectAccountIntentBuilder) super.extra("code2x_key", code2xKey);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is held, launching from it returns the result to that fragment.
        // Otherwise the base builder launches from the context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }


}
