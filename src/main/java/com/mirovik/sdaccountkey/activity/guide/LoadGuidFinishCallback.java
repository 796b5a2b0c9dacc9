/*
 * Handles the server reply on TXZLoadGuidNewFinishActivity. On success it saves the account-update
 * flag, hides the progress dialog and enters the main screen; otherwise it either forces a fresh
 * login or shows the error.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * 请求结果回调：成功则进入主界面，需重新登录时返回首页
 * 
 */
class LoadGuidFinishCallback implements JsonObjectCallback {
	final TXZLoadGuidNewFinishActivity activity;

	LoadGuidFinishCallback(TXZLoadGuidNewFinishActivity actv) {
		activity = actv;
	}

	@Override
	public void onResponse(int errCode, String message, JSONObject object) {
		// Only code 0 saves the flag; the other accepted code below enters the main screen without
		// saving it.
		if (errCode == 0) {// 设置账号更新标志
			PrefUtils.putBoolean("ak_account_update", true,
					activity.context);
		}
		activity.hideProgressDialog();
		if (errCode == 0
				|| errCode == -17002051) {
			activity.enterMainScreen();
		} else {
			// For a code listed in ErrorCodes.ERROR_CODES, saved login data is cleared and the
			// first screen replaces this one.
			if (ErrorCodes.ERROR_CODES.contains(errCode)) { // 需要重新登录
				LoginManager.clearLoginData(false);
				Intent firstIntent = new Intent(activity, TXZFirstActivity_.class);
				activity.startActivity(firstIntent);
				activity.finish();
			} else {
				// A non-empty server message is shown as it is; otherwise the activity builds an
				// error dialog from the code alone.
				if (message != null && message.length() > 0) {
					activity.showOneBtnDialog(
							activity.getString(R.string.bind_ok_tips_title),
							message);
				} else {
					activity.showErrMsgDialog(errCode, "", false);
				}
			}
		}
	}

}
