/*
 * Turns the result code of a login confirmation request into a toast and, in most branches,
 * finishes the login activity. The confirmed flag given at construction chooses between the accept
 * and reject messages.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.util.Log;

import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class LoginResultCallback implements ErrorCallback {
	LoginResultCallback(PushGestureSndaAccountLogin greatestParameterInitializer, boolean bl) {
		this.confirmed = bl;
		this.login = greatestParameterInitializer;
	}

	private final PushGestureSndaAccountLogin login;
	private final boolean confirmed;

	@Override
	public void onError(int resultCode, String error) {
		// Hidden first so the progress dialog is dismissed in every branch below.
		this.login.hideProgressDialog();
		Log.d(PushGestureSndaAccountLogin.TAG, "resultCode:" + resultCode);
		if (resultCode == ErrorCodes.ERROR_CODE_CANCEL) {
			// A cancel result only closes this screen and opens the forgotten-gesture screen when
			// chkNetworkValid returns true; otherwise the activity stays open.
			if (this.login.chkNetworkValid()) {
				this.login.finish();
				TXZForgetGesturePwdActivity_.intent(this.login).start();
			}
		} else if (resultCode == 0) {
			if (this.confirmed) {
				ToastUtil.showToast(this.login, "已确认,正在登录...");
				this.login.finish();
			} else {
				ToastUtil.showToast(this.login, "您拒绝了本次登录");
				this.login.finish();
			}

		} else if (this.confirmed) {
			// A failed confirmed request keeps the activity open while state is below 3. Starting
			// from 0, three such errors raise it to 3 and the fourth finishes the activity.
			ToastUtil.showToast(this.login, error + ", 错误码[" + resultCode + "]");
			// allow a few retries before giving up
			if(this.login.state<3)
				this.login.state++;
			else
				this.login.finish();

		} else {
			ToastUtil.showToast(this.login, "本次登录已失效,请重试");
			this.login.finish();
		}
	}
}
