/*
 * Close button handler for the promotion screen. It hides the dialog at once and then finishes the
 * activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class PromotionCloseClickListener implements View.OnClickListener {

	final TxzLoginPromotionActivity activity;
	
	PromotionCloseClickListener(TxzLoginPromotionActivity activity){
		this.activity = activity;
	}
		
	@Override
	public void onClick(View arg0) {
		activity.hideDialogNow();
		activity.finish();
	}
}
