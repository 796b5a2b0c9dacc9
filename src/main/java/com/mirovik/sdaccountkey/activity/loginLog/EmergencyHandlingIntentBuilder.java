package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.model.PostRecord;

/**
 * Builds intents for EmergencyHandlingActivity_. withData stores the record under the "data"
 * extra.
 */
public class EmergencyHandlingIntentBuilder extends org.a.a.a.a {
    private Fragment fragment;

    public EmergencyHandlingIntentBuilder(Context context) {
        super(context, EmergencyHandlingActivity_.class);
    }

    public EmergencyHandlingIntentBuilder withData(PostRecord data) {
        return (EmergencyHandlingIntentBuilder) super.a("data", data);
    }

    @Override
    public void a(int requestCode) {
        if (this.fragment != null) {
            this.fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }
}
