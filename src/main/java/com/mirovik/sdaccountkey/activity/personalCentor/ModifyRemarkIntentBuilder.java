/*
 * Builds the intent that opens the generated TXZModifyRemarkActivity_ screen and starts it for a
 * result.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ModifyRemarkIntentBuilder extends ActivityIntentBuilder {
    private Fragment fragment;

    public ModifyRemarkIntentBuilder(Context context) {
        super(context, com.mirovik.sdaccountkey.activity.personalCentor.TXZModifyRemarkActivity_.class);
    }

    /**
     * A non-null fragment makes the call, so Android delivers the result to that fragment;
     * otherwise ActivityIntentBuilder starts it from its context.
     */
    public void startForResult(int i) {
        if (fragment != null)
            fragment.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }
}
