package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

/**
 * 点击图片关闭
 */
class ZoomCloseClickListener implements View.OnClickListener {

	final ImageZoomDialog dialog;

	ZoomCloseClickListener(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
