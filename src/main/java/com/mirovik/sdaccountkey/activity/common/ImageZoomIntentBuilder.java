/*
 * AndroidAnnotations intent builder for ImageZoomDialog_. It adds the image URL or local path as
 * extras, and it starts for a result from a fragment when one is set, otherwise from the builder's
 * context.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ImageZoomIntentBuilder extends ActivityIntentBuilder {
	
    /**
     * When non-null, startForResult goes through this fragment, so that fragment's
     * onActivityResult gets the result.
     */
    private Fragment fragment;

    public ImageZoomIntentBuilder(Context context) {
        super(context, ImageZoomDialog_.class);
    }

    public ImageZoomIntentBuilder imgUrl(String imgUrl) {
        // SaveImageClickListener reads this "img_url" key back from the dialog's intent.
        return (ImageZoomIntentBuilder) super.extra("img_url", imgUrl);
    }

    public ImageZoomIntentBuilder localPath(String localPath) {
        return (ImageZoomIntentBuilder) super.extra("local_path", localPath);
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
