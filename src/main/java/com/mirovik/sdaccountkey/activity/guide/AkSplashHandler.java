/*
 * Message handler for AkSplashActivity. Only message code 2 does anything, calling enterMain;
 * every other code is ignored.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.os.Handler;
import android.os.Message;

/**
 * 服务于 {@link AkSplashActivity} 的消息处理类
 * 
 */
class AkSplashHandler extends Handler {
	final AkSplashActivity activity;

	AkSplashHandler(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 2: // 进入后续界面
			activity.enterMain();
			break;
		default:
			break;
		}
	}
}
