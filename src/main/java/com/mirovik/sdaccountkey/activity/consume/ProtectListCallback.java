/*
 * Handles the reply that loads an account's allowed games. It always hides the progress dialog
 * first. On status 0 it replaces the activity's gameList with the returned games, sets the button
 * and title texts by count, and refreshes gameAdapter. Other statuses leave the list as it was.
 */
package com.mirovik.sdaccountkey.activity.consume;

import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class ProtectListCallback implements ObjectCallback {
	final ConsumeProtectTotalSwitchActivity activity;
	ProtectListCallback(ConsumeProtectTotalSwitchActivity a) {
		this.activity = a;
	}

	public void onLoaded(int statusCode, String message, ConsumeProtectInfo data) {
		activity.hideProgressDialog();
		if (statusCode == 0) {
			activity.gameList.clear();
			activity.gameList.addAll(data.getConsumeGameList());
			
			if (activity.gameList.size() == 0) {
				activity.settingText.setText("去设置");
				activity.gameTitleText.setText("请设置允许消费的游戏");
			} else {
				activity.settingText.setText("重新设置");
				activity.gameTitleText.setText("允许消费点券的游戏（" + activity.gameList.size() + "个）");
			}
			
			activity.gameAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResponse(int statusCode, String message, Object data) {
		// data is cast without a check; any other type throws ClassCastException before onLoaded
		// runs.
		onLoaded(statusCode, message, (ConsumeProtectInfo)data);
	}
}
