/*
 * Error callback for TXZFirstActivity that ignores every error, so a failed request causes no
 * dialog, message or navigation on this screen.
 */
package com.mirovik.sdaccountkey.activity.guide;

import com.mirovik.sdaccountkey.net.ErrorCallback;

/**
 * 空回调，不处理结果
 *
 */
class FirstActivityCallback implements ErrorCallback {
	final TXZFirstActivity activity;

	FirstActivityCallback(TXZFirstActivity actv) {
		activity = actv;
	}

	@Override
	public void onError(int statusCode, String errMessage) {
		// DO NOTHING
	}
}
