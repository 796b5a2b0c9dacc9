/*
 * Bitmap callback for an AQuery image request: the downloaded bitmap is turned into a round bitmap
 * by ImageUtils and then placed in the target view.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.quararex.whq.android.util.ImageUtils;

class AvatarLoadingListener extends com.androidquery.callback.BitmapAjaxCallback {

    final MineHomeFragment fragment;

    AvatarLoadingListener(MineHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overriding callback without calling super means the rounded bitmap is the only one set on
     * the view.
     */
    @Override
    protected void callback(String url, ImageView view, Bitmap bitmap, com.androidquery.callback.AjaxStatus callback) {
        bitmap = ImageUtils.toRoundBitmap(bitmap, 110.0F);
        view.setImageBitmap(bitmap);
    }
}
