/*
 * Fluent builder for an intent that starts Code2xProcessing_. It carries a Code2xInfo under the
 * extra key "code2xInfo", not the "code2x_key" used by the other builders here.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.quararex.qrcode.Code2xInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ProcessingIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public ProcessingIntentBuilder(Context context) {
        super(context, Code2xProcessing_.class);
    }

    public ProcessingIntentBuilder putCode2xInfo(Code2xInfo code2xInfo) {
        return (ProcessingIntentBuilder) super.extra("code2xInfo", code2xInfo);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is held, launching from it sends the result back to that fragment;
        // otherwise the base builder launches from the context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
