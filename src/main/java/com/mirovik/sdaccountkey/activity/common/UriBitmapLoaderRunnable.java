/*
 * Copies an image from a content URI into a file on a background thread. It decodes the full
 * bitmap through MediaStore, saves it to path and frees the bitmap. It then calls the listener
 * with that file on the same background thread.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.quararex.whq.android.util.ImageUtils;

import java.io.File;

class UriBitmapLoaderRunnable implements Runnable {

    UriBitmapLoaderRunnable(AvatarImagePicker picker, Activity activity,
            Uri uri, String path, ImageFileListener callback) {
        this.picker = picker;
        this.activity = activity;
        this.uri = uri;
        this.path = path;
        this.callback = callback;
    }

    final AvatarImagePicker picker;
    final Activity activity;
    final Uri uri;
    final String path;
    final ImageFileListener callback;

    public void run() {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.uri);
            // A null bitmap or any exception leaves the listener uncalled; exceptions are only
            // logged.
            if (bitmap != null) {
                ImageUtils.saveBitmap(bitmap, path);
                bitmap.recycle();

                // ImageFileListener.onFileReady()
                this.callback.onFileReady(new File(path));
            }
        } catch (Exception e) {
            Log.e(AvatarImagePicker.LOG_TAG, "get bitmap exception: ", e);
        }
    }

}
