/*
 * Receives the result of ZoomImageLoadThread. A message with what 1 and a bitmap shows the image,
 * fitted to the screen through the dialog's matrix, and flips to the next view. Any other message,
 * such as a null bitmap or what -1, shows a short toast with the image path and closes the dialog.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;

class ZoomImageHandler extends Handler {

    ZoomImageHandler(ImageZoomDialog dialog, String imagePath) {
        this.dialog = dialog;
        this.imagePath = imagePath;
    }

    final ImageZoomDialog dialog;
    final String imagePath;

    public void handleMessage(Message message) {
        if (message.what == 1 && message.obj != null) {
            dialog.bitmap = (Bitmap) message.obj;
            dialog.imageView.setImageBitmap(dialog.bitmap);
            dialog.setupMatrix();
            dialog.fitToScreen();
            dialog.imageView.setImageMatrix(dialog.imageMatrix);
            dialog.viewFlipper.showNext();
        } else {
            GaskHelper.showShortToast(dialog, imagePath);
            dialog.finish();
        }
    }
}
