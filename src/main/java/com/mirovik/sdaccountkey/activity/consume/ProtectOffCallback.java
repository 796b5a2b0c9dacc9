/*
 * Callback that SwitchChangeListener passes to delAccountGameId when a game's switch turns off.
 */
package com.mirovik.sdaccountkey.activity.consume;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class ProtectOffCallback implements ErrorCallback {
	final SwitchChangeListener listener;
	ProtectOffCallback(SwitchChangeListener l) {
		this.listener = l;
	}
	
	@Override
	public void onError(int code, String msg) {
	}
}
