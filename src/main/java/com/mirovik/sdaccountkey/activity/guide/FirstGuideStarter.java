package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.support.v4.app.Fragment;

public class FirstGuideStarter extends org.a.a.a.a {

    private Fragment fragment;

    public FirstGuideStarter(Context context) {
        super(context, TXZFirstActivity_.class);
    }

    /**
     * With a fragment held, the request is started from it so the result is delivered to that
     * fragment. Otherwise the superclass starts it.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }
}
