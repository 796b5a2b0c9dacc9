/*
 * Forwards any change of the total-protection SlipButton to the activity's onTotalSwitchChanged,
 * ignoring the new check state itself.
 */
package com.mirovik.sdaccountkey.activity.consume;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class ProtectSwitchListener implements SlipButton.OnChangedListener {
	final ConsumeProtectTotalSwitchActivity activity;
	ProtectSwitchListener(ConsumeProtectTotalSwitchActivity a) {
		activity = a;
	}
	@Override
	public void OnChanged(boolean checkState) {
		activity.onTotalSwitchChanged();
	}
}
