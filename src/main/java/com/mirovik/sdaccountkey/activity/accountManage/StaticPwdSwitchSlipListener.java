/*
 * SlipButton listener that calls AccountInfoActivity.onStaticPwdSwitchChanged on every change,
 * discarding the new on/off value passed in.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class StaticPwdSwitchSlipListener
	implements SlipButton.OnChangedListener
{
	final AccountInfoActivity activity;

	StaticPwdSwitchSlipListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	public void OnChanged(boolean flag) {
		activity.onStaticPwdSwitchChanged();
	}

}
