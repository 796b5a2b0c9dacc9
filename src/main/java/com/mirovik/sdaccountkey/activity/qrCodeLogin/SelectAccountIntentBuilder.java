package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.quararex.qrcode.Code2xInfo;

/**
 * Builder for starting SelectAccountActivity_ with the scanned info attached.
 */
public class SelectAccountIntentBuilder extends org.a.a.a.a {

    private Fragment fragment;

    public SelectAccountIntentBuilder(Context context) {
        super(context, SelectAccountActivity_.class);
    }

    public SelectAccountIntentBuilder putCode2xKey(Code2xInfo code2xKey) {
        // Uses the extra name "code2x_key", the same name the NetAddress and ResultText builders
        // use.
        return (SelectAccountIntentBuilder) super.a("code2x_key", code2xKey);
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
