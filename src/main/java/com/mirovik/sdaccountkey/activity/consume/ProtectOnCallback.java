/*
 * Callback that SwitchChangeListener passes to addAccountGameId when a game's switch turns on.
 */
package com.mirovik.sdaccountkey.activity.consume;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class ProtectOnCallback implements ErrorCallback {
	final SwitchChangeListener listener;
	ProtectOnCallback(SwitchChangeListener l) {
		this.listener = l;
	}
	
	@Override
	public void onError(int code, String msg) {
	}
}
