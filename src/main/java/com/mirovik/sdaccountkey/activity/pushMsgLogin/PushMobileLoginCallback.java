/*
 * Receives the mobile-account login result and hides the progress dialog first. A cancel code
 * opens the forgot-gesture screen when the network is valid. Code 0 toasts a confirmed or refused
 * notice and finishes. Other codes after a confirm toast the error and allow retries; after a
 * refusal they toast an expired notice and finish.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.quararex.whq.android.util.ToastUtil;

class PushMobileLoginCallback implements ErrorCallback {
	final PushGestureMobileAccountLogin login;
	final boolean fromConfirm;
	PushMobileLoginCallback(PushGestureMobileAccountLogin login, boolean fromConfirm){
		this.login = login;
		this.fromConfirm = fromConfirm;
	}

	@Override
	public void onError(int resultCode, String message) {
		login.hideProgressDialog();
		if (resultCode == ErrorCodes.ERROR_CODE_CANCEL
				/* 用户取消放弃,忘记密码 */) {
			if(login.chkNetworkValid()){
				login.finish();
				TXZForgetGesturePwdActivity_.intent(login).start();
			}
		} else if (resultCode == 0) {
			if (fromConfirm) {
				ToastUtil.showToast(login, "已确认,正在登录...");
				login.finish();
			} else {
				ToastUtil.showToast(login, "您拒绝了本次登录");
				login.finish();
			}
		} else {
			if (fromConfirm) {
				// 被拒绝,如网络问题等
				ToastUtil.showToast(login, message + ", 错误码[" + resultCode
						+ "]");
				// retryCount values 0 to 2 are incremented and keep the screen open, so starting
				// from 0 the fourth failure finishes the activity.
				if (login.retryCount < 3) {
					login.retryCount++;
				} else {
					// 超过登录次数
					login.finish();
				}
			} else {
				ToastUtil.showToast(login, "本次登录已失效,请重试");
				login.finish();
			}
		}
	}

}
