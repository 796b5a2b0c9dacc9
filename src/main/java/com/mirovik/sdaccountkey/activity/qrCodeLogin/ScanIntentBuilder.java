/*
 * Builds the launch intent for the scan screen. It is the only builder here with a constructor
 * that takes a Fragment, which lets a fragment receive the scan result.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Fluent API for building an intent to start Code2xScan_
 */
public class ScanIntentBuilder extends ActivityIntentBuilder {
    private Fragment fragment;

    public ScanIntentBuilder(Context context) {
        super(context, Code2xScan_.class);
    }

    /**
     * The fragment's host activity supplies the context, so the fragment must be attached when
     * this runs. Storing the fragment makes startForResult launch from it.
     */
    public ScanIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), Code2xScan_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
