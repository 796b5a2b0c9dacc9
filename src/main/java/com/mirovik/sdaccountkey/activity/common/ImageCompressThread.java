/*
 * A background worker started by AvatarImagePicker.compressImage. It shrinks an image file in
 * place and rotates it upright by its EXIF orientation. It then posts CompressDoneRunnable to the
 * host's UI thread to deliver the file.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.graphics.Bitmap;
import android.util.Log;

import com.quararex.whq.android.util.ImageUtils;

import java.io.File;

class ImageCompressThread extends Thread {

     ImageCompressThread(AvatarImagePicker picker, String path, File file) {   this.picker = picker; this.path = path; this.file = file; }
     final AvatarImagePicker picker;
     final String path;
     final File file;

    public void run() {

        // The rotation is read before the file at path is overwritten below, so it comes from the
        // file as it was handed in.
        int rotation = picker.readExifRotation(path);
        Log.d(AvatarImagePicker.LOG_TAG, "需要旋转图片 " + rotation + " 度");

        // 具体的图片压缩函数
        Bitmap bitmap = ImageUtils.decodeScaled(path, 800);
        Bitmap thumbnail = ImageUtils.compress(bitmap, 50);
        ImageUtils.saveBitmap(thumbnail, path);

        // 尽可能的回收
        try {
            if (bitmap != null)
                bitmap.recycle();
        } catch (Exception e) {}

        try {
            if (thumbnail != null)
                thumbnail.recycle();
        } catch (Exception e) {}

        // 对图片进行旋转
        picker.rotateAndSave(path, rotation);
        // runOnUiThread moves the dialog and listener work onto the UI thread.
        picker.host.runOnUiThread(new CompressDoneRunnable(this));
    }
}
