/*
 * "Verify now" handler of the high-security dialog. It hides the dialog, then asks OpenAPI whether
 * the phone holds two SIMs and, if so, for their IMSIs. With a list it opens the SIM picker, whose
 * choice arrives in SimSelectCallback. Otherwise it shows a loading message and starts SMS
 * verification directly with card index -1.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.activity.DialogController;
import com.quararex.woa.android.OpenAPI;

/**
 * 双卡验证事件
 *
 */
final class DualCardVerifyClickListener implements View.OnClickListener {
	final DialogController dialogHost;
	final Activity activity;
	final DialogActionCallback callback;

	DualCardVerifyClickListener(DialogController dialogHost, Activity activity, DialogActionCallback callback) {
		this.dialogHost = dialogHost;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialogHost.hideDialogNow();

		String[] sims = null;
		boolean dual = false;
		// An exception is logged and leaves sims null, so the code takes the single-card path.
		// This also happens when isDualCard returned true and only getDualCardInfo failed.
		try {
			dual = OpenAPI.isDualCard(activity);
			if (dual) {
				sims = OpenAPI.getDualCardInfo(activity);
			}
		} catch (Exception e) {
			Log.e(SmsVerifyHelper.TAG, "获取双卡双待手机的sim卡信息异常：", e);
		}

		// 双卡且选择卡
		if (dual && sims != null) {
			SmsVerifyHelper.showSimSelectDialog(activity, sims, new SimSelectCallback(this));
		} else {
			dialogHost.showDialogLoading("正在短信验证手机号码，请耐心等待几秒");
			// -1 is used when no card was chosen; SimSelectCallback passes the picked slot
			// instead.
			SmsVerifyHelper.sendVerifySms(callback, activity, dialogHost, -1);
		}
	}
}
