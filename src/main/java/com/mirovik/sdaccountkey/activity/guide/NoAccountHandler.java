/*
 * Handler for TXZNoAccountActivity that takes message 50, posted by SendResultCallback, with the
 * result code in arg1 and the server text in obj.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

/**
 * 服务于{@link TXZNoAccountActivity} 的消息处理类
 * 
 */
class NoAccountHandler extends Handler {

	final TXZNoAccountActivity activity;

	NoAccountHandler(TXZNoAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 50:
			// 0 和 -16027057 均视为成功
			if (msg.arg1 == 0
					|| msg.arg1 == -16027057) {
				// On success, the guide-finish screen replaces this one.
				Intent intent = new Intent(activity,
						TXZLoadGuidNewFinishActivity_.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				// obj is null when SendResultCallback set only the parse-failure code. In that
				// case the code-based error dialog is shown.
				String msgStr = (String) msg.obj;
				if (msgStr != null && msgStr.length() > 0) {
					activity.showOneBtnDialog(
							activity.getString(R.string.bind_ok_tips_title),
							msgStr);
				} else {
					activity.showErrMsgDialog(msg.arg1, "", false);
				}
			}
			break;
		default:
			break;
		}
	}
}
