/*
 * Reply handler that always hides the progress dialog. Only for code 0 does it empty gameList,
 * show the first-setup prompt texts and refresh gameAdapter; other codes leave the list unchanged.
 */
package com.mirovik.sdaccountkey.activity.consume;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class ResetCallback implements ErrorCallback {
	final ConsumeProtectTotalSwitchActivity activity;
	ResetCallback(ConsumeProtectTotalSwitchActivity a) {
		this.activity = a;
	}

	@Override
	public void onError(int code, String message) {
		activity.hideProgressDialog();
		if (code == 0) {
			activity.gameList.clear();
			activity.settingText.setText("去设置");
			activity.gameTitleText.setText("请设置允许消费的游戏");
			activity.gameAdapter.notifyDataSetChanged();
		}
	}
}
