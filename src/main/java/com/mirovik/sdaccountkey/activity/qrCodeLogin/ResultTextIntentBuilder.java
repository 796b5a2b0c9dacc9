package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.quararex.qrcode.Code2xInfo;

/**
 * Builder for starting Code2xResultTextActivity_ with the scanned info.
 */
public class ResultTextIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public ResultTextIntentBuilder(Context context) {
        super(context, Code2xResultTextActivity_.class);
    }


    public ResultTextIntentBuilder putCode2xKey(Code2xInfo code2xKey) {
        return (ResultTextIntentBuilder) super.a("code2x_key", code2xKey);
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
