/*
 * Handles the take-photo choice: closes the portrait menu, records an analytics event, then starts
 * a camera capture whose file is delivered to a new CameraImageCallback.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class CameraPickClickListener implements View.OnClickListener
{
	final MineHomeFragment fragment;

	CameraPickClickListener(MineHomeFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.dismissPortraitMenu();
		AkApplication.getAccountStore().sendEvent("我要提问页", "上传图片-拍照");
		// 拍照回来之后
		fragment.imagePicker.startCameraCapture(new CameraImageCallback(this),
				true, true);
	}
}
