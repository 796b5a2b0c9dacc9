/*
 * Builds the Intent that launches CrmPhoneFlowActivity_ and stores the caller's origin under the
 * "from" extra; setFrom returns the builder for chaining.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CrmPhoneFlowIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public CrmPhoneFlowIntentBuilder(Context context) {
        super(context, CrmPhoneFlowActivity_.class);
    }

    public CrmPhoneFlowIntentBuilder setFrom(String from) {
        return (CrmPhoneFlowIntentBuilder) super.extra("from", from);
    }

    /**
     * Starts through the fragment when one is set, so the result returns there; otherwise it
     * starts through the builder's context.
     */
    public void startForResult(int requestCode) {
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
