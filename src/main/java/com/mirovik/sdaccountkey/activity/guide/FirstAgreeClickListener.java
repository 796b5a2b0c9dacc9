/*
 * Agree-button handler for TXZFirstActivity. Until the privacy checkbox is ticked it shows a
 * blocking dialog; after that it records consent and either offers network settings when offline
 * or starts the splash screen and finishes.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.app.AlertDialog;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;

/**
 * 同意，进入后面界面
 *
 */
class FirstAgreeClickListener implements View.OnClickListener {
	final TXZFirstActivity activity;

	FirstAgreeClickListener(TXZFirstActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		if (!activity.privacyAccepted) {
			activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title),
					"请先阅读并同意本软件的服务协议，才可以使用！");
		} else {
			// Consent is stored before the network check, so it is kept even if the user then
			// cancels the offline dialog.
			PrefUtils.putInt("ak_first_privace", 1, null);
			// A null network type is taken as no connection. Both dialog buttons hold this
			// listener so they can reach the activity.
			if (CommonUtils.getActiveNetworkType() == null) {
				new AlertDialog.Builder(activity).setTitle("联网设置").setMessage("系统检测到您的手机还没连接网络，是否现在进行联网设置？")
						.setPositiveButton("设置网络", new WirelessSettingsListener(this))
						.setNegativeButton("取消", new DialogCancelListener(this)).create().show();
			} else {
				AkSplashActivity_.intentBuilder(activity).start();
				activity.finish();
			}
		}
	}
}
