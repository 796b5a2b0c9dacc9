/*
 * Receives the file from a camera capture, decodes a downsampled bitmap from it, and passes that
 * bitmap to the fragment's uploadAvatar.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.common.ImageFileListener;

import java.io.File;

class CameraImageCallback implements ImageFileListener
{
	final CameraPickClickListener clickListener;
	CameraImageCallback(CameraPickClickListener clickListener){
		this.clickListener = clickListener;
	}
	@Override
	public void onFileReady(File file)
	{
		if (file == null) {// 异常情况
			return;
		}
		BitmapFactory.Options options1 = new BitmapFactory.Options();
		// This first decode reads only the image bounds into options1, so the sample size can be
		// computed without allocating pixels.
		options1.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options1);
		// The sample size comes from MineHomeFragment.calculateInSampleSize, called with -1 and a
		// pixel budget of 128 * 128 = 16384.
		options1.inSampleSize = MineHomeFragment.calculateInSampleSize(options1, -1, 128 * 128);
		options1.inJustDecodeBounds = false;
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options1);

			clickListener.fragment.uploadAvatar(bitmap);
		} catch (OutOfMemoryError e) {
			// If decoding runs out of memory, the error is only logged and uploadAvatar is never
			// called.
			Log.e(MineHomeFragment.TAG, "OutOfMemoryError:" + e);
		}
	}
}
