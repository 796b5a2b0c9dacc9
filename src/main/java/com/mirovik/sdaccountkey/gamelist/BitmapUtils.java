/*
 * Bitmap helpers: scaling a bitmap to an Activity's display width, and reading or writing bitmaps
 * in the app's private file storage. loadBitmap returns null instead of throwing when the file is
 * missing or decoding runs out of memory. saveBitmap always writes JPEG, and an out-of-memory
 * error during compression reaches the caller as an IOException.
 */
package com.mirovik.sdaccountkey.gamelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("SdCardPath")
public class BitmapUtils
{
  /**
   * Only shrinks. A bitmap no wider than the screen keeps factor 1.0, and one at least as wide is
   * scaled to fit. Example: 1440 px wide on a 1080 px screen gives 1080/1440 = 0.75 on both axes,
   * preserving the aspect ratio. The input bitmap is not recycled.
   */
  public static Bitmap scaleToScreenWidth(Activity context, Bitmap bitmap)
  {
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm=context.getWindowManager();
    Display display=wm.getDefaultDisplay();
    display.getMetrics(metrics);
    int screenWidth = metrics.widthPixels;
    float scaleFactor = 1.0F;
    int originalWidth = bitmap.getWidth();
    if (originalWidth >= screenWidth) {
      scaleFactor = screenWidth * 1.0F / originalWidth;
    }
    Matrix matrix = new Matrix();
    matrix.postScale(scaleFactor, scaleFactor);
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  public static Bitmap loadBitmap(Context context, String fileName)
  {
    Bitmap result = null;
    FileInputStream fis = null;
    try {
      // openFileInput reads from the app's private files directory, so fileName is a bare name,
      // not a path.
      fis = context.openFileInput(fileName);
      result = BitmapFactory.decodeStream(fis);

    } catch (FileNotFoundException e) {
      e.printStackTrace();

    } catch (OutOfMemoryError e) {
      e.printStackTrace();

    } finally {
      try {
        // If opening failed, fis is still null and close throws NullPointerException, which the
        // empty catch absorbs, so null is returned.
        fis.close();
      } catch (Exception e) {
      }
    }
    return result;
  }

  public static void saveBitmap(Context context, String fileName, Bitmap bitmap) throws IOException {
    // JPEG at quality 100; JPEG has no alpha channel, so any transparency is lost.
    saveBitmapWithQuality(context, fileName, bitmap, 100);
  }

  private static void saveBitmapWithQuality(Context context, String fileName, Bitmap bitmap, int quality) throws IOException {
    // A null argument returns silently without creating or touching any file.
    if (bitmap == null || fileName == null || context == null) {
      return;
    }
    // Compressing into memory first means the file is opened only after compression succeeds. An
    // out-of-memory error therefore leaves any existing file unchanged.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
      throw new IOException(e);
    }
    byte[] data = byteArrayOutputStream.toByteArray();
    // MODE_PRIVATE replaces the file's previous contents rather than appending.
    FileOutputStream fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
    try {
      fileOutputStream.write(data);
    } finally {
      fileOutputStream.close();
    }
  }
}
