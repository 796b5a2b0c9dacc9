/*
 * Completion callback for an action on TXZExistAccountActivity. When the action finishes, it sends
 * the user to password login.
 */
package com.mirovik.sdaccountkey.activity.guide;

import com.mirovik.sdaccountkey.activity.accountManage.ActionCallback;

/**
 * 操作完成回调，进入密码登录
 * 
 */
class ExistAccountCallback implements ActionCallback {
	final TXZExistAccountActivity activity;

	ExistAccountCallback(TXZExistAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onComplete() {
		activity.goToPasswordLogin();
	}
}
