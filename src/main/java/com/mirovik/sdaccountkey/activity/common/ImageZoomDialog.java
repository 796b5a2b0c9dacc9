package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片：网络图片(img_url)或本地图片(local_path)，双指缩放，点击关闭，长按保存到SD卡。
 */
public class ImageZoomDialog extends BaseActivity {

	String imageUrl;
	String localPath;

	ViewFlipper viewFlipper; // 0 加载中，1 图片
	ImageView imageView;
	Bitmap bitmap;
	Matrix imageMatrix = new Matrix();
	ImageLoader imageLoader;

	private ScaleGestureDetector scaleDetector;

	// 视图注入完成后调用
	protected void initViews() {
		viewFlipper = (ViewFlipper) findViewById(R.id.gask_zoom_flipper);
		imageView = (ImageView) findViewById(R.id.gask_zoom_image);
		imageLoader = ImageLoader.getInstance();

		scaleDetector = new ScaleGestureDetector(this, new ZoomScaleListener(this));
		imageView.setOnTouchListener(new ZoomTouchListener(this));
		imageView.setOnClickListener(new ZoomCloseClickListener(this));
		// 只有网络图片才有缓存文件可以保存
		if (!GameDateFormatter.isBlank(imageUrl)) {
			imageView.setOnLongClickListener(new ZoomSaveMenuListener(this));
		}

		new ZoomImageLoadThread(this, new ZoomImageHandler(this,
				getString(R.string.gask_msg_load_image_fail))).start();
	}

	/**
	 * 按屏幕宽度缩放图片
	 */
	void setupMatrix() {
		imageMatrix.reset();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		if (bitmap.getWidth() > 0) {
			float scale = (float) dm.widthPixels / bitmap.getWidth();
			imageMatrix.postScale(scale, scale);
		}
	}

	/**
	 * 图片比屏幕矮时垂直居中
	 */
	void fitToScreen() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float[] values = new float[9];
		imageMatrix.getValues(values);
		float height = bitmap.getHeight() * values[Matrix.MSCALE_Y];
		if (height < dm.heightPixels) {
			imageMatrix.postTranslate(0, (dm.heightPixels - height) / 2);
		}
	}

	final void zoom(float factor, float focusX, float focusY) {
		if (bitmap == null) {
			return;
		}
		imageMatrix.postScale(factor, factor, focusX, focusY);
		imageView.setImageMatrix(imageMatrix);
	}

	final boolean onImageTouch(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		return scaleDetector.isInProgress();
	}

	final void showSaveMenu() {
		List<DialogButton> btns = new ArrayList<DialogButton>(0);
		DialogButton btn = new DialogButton();
		btn.setType(1);
		btn.setText("保存图片");
		btn.setListener(new SaveImageClickListener(this));
		btns.add(btn);
		showBottomButtonPopupMenu(btns);
	}

	/**
	 * 把缓存的图片复制到 SD卡 Gask/Camera/ 目录
	 */
	public boolean saveImage(Context context, String oldPath, String newFileName) {
		File source = new File(oldPath);
		if (!source.exists() || GameDateFormatter.isBlank(newFileName)) {
			return false;
		}
		File target = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Gask/Camera/", newFileName);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
			}
		}
	}
}
