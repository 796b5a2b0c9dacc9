/*
 * Background thread that downsamples a picked image and saves it back over its own path. It then
 * saves a blurred copy of that scaled bitmap to the shared gaussian path. Finally it sets the
 * activity's imageCompressed flag and posts the UI update.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mirovik.sdaccountkey.util.image.BitmapBlur;

class ImageCompressThread extends Thread {

    final GaskGiveBenefitsActivity activity;
    final String imagePath;

    ImageCompressThread(GaskGiveBenefitsActivity activity, String imgPath) {
        this.activity = activity;
        this.imagePath = imgPath;
    }


    @Override
    public void run() {

        // 图片缩放
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first decode reads only the size. The sample size is the ceiling of the longer side
        // over 1280: a 3000x2000 photo gives ceil(2.34) = 3.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opt);
        if (Math.max(opt.outWidth, opt.outHeight) > 1280.0F) {
            opt.inSampleSize = (int) Math.ceil(Math.max(opt.outWidth, opt.outHeight) / 1280.0F);
        }

        opt.inJustDecodeBounds = false;
        Bitmap bDefBitmap = BitmapFactory.decodeFile(imagePath, opt);
        activity.saveImage(bDefBitmap, imagePath);

        // 生成高斯模糊图片
        Bitmap blurBitmap = BitmapBlur.blur(bDefBitmap, 8, 8);
        activity.saveImage(blurBitmap, GaskGiveBenefitsActivity.gaussianImagePath);

        // The flag is set before posting, so the UI callback already sees it true.
        activity.imageCompressed = true;

        activity.runOnUiThread(new ImageCompressUiRunnable(this));
    }

}
