/*
 * Builds the intent that opens EmergencyHandlingActivity_ and carries a PostRecord under the
 * "data" extra. It starts the activity for a result either from a fragment or through the base
 * builder's context.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.model.PostRecord;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class EmergencyHandlingIntentBuilder extends ActivityIntentBuilder {
    private Fragment fragment;

    public EmergencyHandlingIntentBuilder(Context context) {
        super(context, EmergencyHandlingActivity_.class);
    }

    /**
     * The receiving activity must read the record back under the same "data" key.
     */
    public EmergencyHandlingIntentBuilder withData(PostRecord data) {
        return (EmergencyHandlingIntentBuilder) super.extra("data", data);
    }

    @Override
    public void startForResult(int requestCode) {
        if (this.fragment != null) {
            // A start made through the fragment delivers the result to the fragment's
            // onActivityResult instead of the activity's.
            this.fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
