/*
 * SlipButton listener that calls AccountInfoActivity.onConsumeSwitchChanged on every change,
 * discarding the new on/off value passed in.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class ConsumeSwitchSlipListener
	implements SlipButton.OnChangedListener
{
	final AccountInfoActivity activity;

	ConsumeSwitchSlipListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	public void OnChanged(boolean flag) {
		activity.onConsumeSwitchChanged();
	}

}
