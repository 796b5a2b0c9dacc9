package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.a.a.a.a;

/**
 * Builds the launch intent for CrmPhoneFlowActivity_. "from" is the only extra this builder can
 * set.
 */
public class CrmPhoneFlowIntentBuilder extends a {

    private Fragment fragment;

    public CrmPhoneFlowIntentBuilder(Context context) {
        super(context, CrmPhoneFlowActivity_.class);
    }

    public CrmPhoneFlowIntentBuilder setFrom(String from) {
        return (CrmPhoneFlowIntentBuilder) super.a("from", from);
    }

    public void a(int requestCode) {
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.b, requestCode);
        } else {
            super.a(requestCode);
        }
    }
}
