/*
 * Receives the card picked in the SIM selector. It shows the loading message and starts SMS
 * verification for that slot index, using the host, activity and callback of the
 * DualCardVerifyClickListener that opened the picker.
 */
package com.mirovik.sdaccountkey.activity.common;

class SimSelectCallback implements CardSelectedCallback {
	final DualCardVerifyClickListener outer;

	SimSelectCallback(DualCardVerifyClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onCardSelected(int index, String imsi) {
		outer.dialogHost.showDialogLoading("正在短信验证手机号码，请耐心等待几秒");
		SmsVerifyHelper.sendVerifySms(outer.callback, outer.activity, outer.dialogHost, index);
	}
}
