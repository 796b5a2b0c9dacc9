package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

/**
 * 长按图片弹出保存菜单
 */
class ZoomSaveMenuListener implements View.OnLongClickListener {

	final ImageZoomDialog dialog;

	ZoomSaveMenuListener(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onLongClick(View v) {
		dialog.showSaveMenu();
		return true;
	}
}
