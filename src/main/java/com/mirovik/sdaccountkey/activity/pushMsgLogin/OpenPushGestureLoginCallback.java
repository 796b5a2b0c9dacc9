/*
 * Receives the gesture push login result and always hides the progress dialog first. A cancel code
 * opens the forgot-gesture screen if the network is valid. Code 0 shows a toast and finishes. Any
 * other code after a confirm shows the error and allows retries; after a refusal it shows
 * contentSecond and finishes.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.util.Log;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.quararex.whq.android.util.ToastUtil;

class OpenPushGestureLoginCallback implements ErrorCallback {
	final OpenPushGestureConfirmLogin login;
	final boolean fromConfirm;
	OpenPushGestureLoginCallback(OpenPushGestureConfirmLogin login, boolean fromConfirm){
		this.login = login;
		this.fromConfirm = fromConfirm;
	}
	
	@Override
	public void onError(int resultCode, String message) {
		login.hideProgressDialog();
		Log.d(OpenPushGestureConfirmLogin.TAG, "resultCode:"+resultCode);
		if (resultCode == ErrorCodes.ERROR_CODE_CANCEL) {
			if(login.chkNetworkValid()){
				login.finish();
				TXZForgetGesturePwdActivity_.intent(login).start();
			}
		} else if (resultCode == 0) {
			if (fromConfirm) {
				ToastUtil.showToast(login, login.contentFirst);
				login.finish();
			} else {// 不同意则不跳到登录
				ToastUtil.showToast(login, "您已拒绝验证请求");
				login.finish();
			}
		} else {
			if (fromConfirm) {
				// 被拒绝,如网络问题等
				ToastUtil.showToast(login, message + ", 错误码[" + resultCode
						+ "]");
				// confirmState counts failed confirms. Values 0 to 2 are incremented and keep the
				// screen open, so starting from 0 the fourth failure closes the activity.
				if (login.confirmState < 3) {
					login.confirmState++;
				} else {
					// 超过登录次数
					login.finish();
				}
			} else {
				ToastUtil.showToast(login, login.contentSecond);
				login.finish();
			}
		}
	}

}
