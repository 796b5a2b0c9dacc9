/*
 * Handles the periodic refresh message (what 1) that updates the key login connection display.
 * With no active network it stops the refresh task and timer and shows disconnected. Once
 * serviceStarted is set and either tickLimit has gone below zero or PushMonitor reports logged in,
 * it stops them and shows connected or disconnected. In every other case it shows the next
 * connecting icon and decrements tickLimit, which ends polling after enough ticks.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Handler;
import android.os.Message;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.push.PushMonitor;

class KeyLoginPollHandler extends Handler {
	final TXZKeyLoginActivity activity;
	KeyLoginPollHandler(TXZKeyLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 刷新状态
			if (CommonUtils.getActiveNetworkType() == null) {
				// The task and timer are nulled after cancel so a later message does not cancel
				// them twice.
				if(activity.refreshTask != null){
					activity.refreshTask.cancel();
					activity.refreshTask = null;
				}
				if(activity.refreshTimer != null){
					activity.refreshTimer.cancel();
					activity.refreshTimer = null;
				}
				activity.showDisconnected();
			}else{
				if(activity.serviceStarted){
					if(activity.tickLimit<0 || PushMonitor.isLoggedIn()){
						if(activity.refreshTask != null){
							activity.refreshTask.cancel();
							activity.refreshTask = null;
						}
						if(activity.refreshTimer != null){
							activity.refreshTimer.cancel();
							activity.refreshTimer = null;
						}
						if(PushMonitor.isLoggedIn()){
							activity.showConnected();
						}else{
							activity.showDisconnected();
						}
					}else{
						// tickCount cycles through four icons: a tickCount of 5 shows wifiIcons[1]
						// and leaves tickCount at 6.
						int idx = (activity.tickCount++)%4;
						activity.showConnecting(activity.wifiIcons[idx]);
						activity.tickLimit--;
					}
				}else{
					int idx = (activity.tickCount++)%4;
					activity.showConnecting(activity.wifiIcons[idx]);
					activity.tickLimit--;
				}
			}
		}
	}

}
