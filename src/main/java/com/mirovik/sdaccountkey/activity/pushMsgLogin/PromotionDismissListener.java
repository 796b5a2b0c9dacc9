/*
 * Popup dismiss listener that finishes the promotion activity, so any dismissal of the popup also
 * closes the screen.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.widget.PopupWindow;

class PromotionDismissListener implements PopupWindow.OnDismissListener {

	final TxzLoginPromotionActivity activity;
	
	PromotionDismissListener(TxzLoginPromotionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.finish();
	}

}
