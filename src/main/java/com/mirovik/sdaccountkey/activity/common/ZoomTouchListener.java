package com.mirovik.sdaccountkey.activity.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * 缩放手势交给 ScaleGestureDetector，其余触摸照常处理（点击、长按）
 */
class ZoomTouchListener implements View.OnTouchListener {

	final ImageZoomDialog dialog;

	ZoomTouchListener(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return dialog.onImageTouch(event);
	}
}
