package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.a.a.a.a;

public class ImageZoomIntentBuilder extends a {
	
    private Fragment fragment;

    public ImageZoomIntentBuilder(Context context) {
        super(context, ImageZoomDialog_.class);
    }

    /**
     * The key "img_url" has to match the extra SaveImageClickListener reads back.
     */
    public ImageZoomIntentBuilder imgUrl(String imgUrl) {
        return (ImageZoomIntentBuilder) super.a("img_url", imgUrl);
    }

    public ImageZoomIntentBuilder localPath(String localPath) {
        return (ImageZoomIntentBuilder) super.a("local_path", localPath);
    }

    /**
     * A fragment, when set, starts the request so the result returns to it; otherwise the
     * superclass handles it.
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
