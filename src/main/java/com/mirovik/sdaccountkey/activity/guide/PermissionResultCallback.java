/*
 * Result of the phone-binding check started by ExistAccountPermissionClickListener. The account
 * chooser opens only when the permission is granted and the phone is bound; otherwise nothing
 * happens.
 */
package com.mirovik.sdaccountkey.activity.guide;

import com.mirovik.sdaccountkey.activity.common.DialogActionCallback;

/**
 * 校验结果回调，两项都通过时显示账号选择
 * 
 */
class PermissionResultCallback implements DialogActionCallback {
	final ExistAccountPermissionClickListener clickListener;

	PermissionResultCallback(ExistAccountPermissionClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onAction(boolean permissionGranted, boolean phoneBinded) {
		if (permissionGranted && phoneBinded) {
			clickListener.activity.showAccountChooser();
		}
	}
}
