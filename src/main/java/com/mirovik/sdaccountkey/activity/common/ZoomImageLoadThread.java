/*
 * Loads the image for ImageZoomDialog off the UI thread and tries sources in order. First comes a
 * non-blank local path, then the built-in default face for a blank URL or one ending in
 * "portrait.gif". Next is a copy in the app's files directory, and last a synchronous download
 * through the dialog's image loader. The outcome goes to the handler as one message, and the
 * handler does the UI work.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.gamelist.BitmapUtils;
import com.mirovik.sdaccountkey.gamelist.FilePathUtil;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

import java.io.File;
import java.io.IOException;

class ZoomImageLoadThread extends Thread {

    ZoomImageLoadThread(ImageZoomDialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    final ImageZoomDialog dialog;
    final Handler handler;

    public void run() {
        Message message = new Message();
        Bitmap bitmap = null;
        String fileName = FilePathUtil.getFileName(dialog.imageUrl);
        try {
            if (!GameDateFormatter.isBlank(dialog.localPath)) {
                bitmap = BitmapFactory.decodeFile(dialog.localPath);
            } else if (dialog.imageUrl.endsWith("portrait.gif") || GameDateFormatter.isBlank(dialog.imageUrl)) {
                bitmap = BitmapFactory.decodeResource(dialog.imageView.getResources(),
                        R.drawable.gask_widget_dface);
            }

            // This is also reached when a local path was set but couldn't be decoded, because
            // decodeFile returns null instead of throwing.
            if (bitmap == null) {
                final String path = dialog.getFilesDir() + File.separator + fileName;
                final File file = new File(path);
                if (file.exists()) {
                    bitmap = BitmapUtils.loadBitmap(dialog.imageView.getContext(), fileName);
                }
            }

            if (bitmap == null) {
                // The download is saved under fileName before it is scaled to the screen width, so
                // the saved copy is the unscaled one; a failed save is only printed.
                bitmap = dialog.imageLoader.loadImageSync(dialog.imageUrl);
                if (bitmap != null) {
                    try {
                        BitmapUtils.saveBitmap(dialog.imageView.getContext(), fileName, bitmap);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    bitmap = BitmapUtils.scaleToScreenWidth(dialog, bitmap);
                }
            }
            // what is 1 even when every source failed; the handler then sees a null obj and treats
            // it as a failure.
            message.what = 1;
            message.obj = bitmap;
        } catch (Exception e2) {
            e2.printStackTrace();
            // An exception is sent with what -1 and the exception as obj, which the handler also
            // treats as a failure.
            message.what = -1;
            message.obj = e2;
        }
        handler.sendMessage(message);
    }
}
