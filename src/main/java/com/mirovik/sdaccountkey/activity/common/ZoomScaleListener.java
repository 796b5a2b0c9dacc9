package com.mirovik.sdaccountkey.activity.common;

import android.view.ScaleGestureDetector;

/**
 * 双指缩放
 */
class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final ImageZoomDialog dialog;

	ZoomScaleListener(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		dialog.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}
