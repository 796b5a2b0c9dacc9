/*
 * Shows the account popup centred over its anchor view when the posted task runs, logging any
 * exception from showAtLocation instead of letting it escape the UI loop.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

class ShowPopupRunnable implements Runnable {

	final AccountSelectPopup owner;
	final PopupWindow popupWindow;
	final View anchorView;

	ShowPopupRunnable(AccountSelectPopup owner, final PopupWindow popupWindow, final View anchorView) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.anchorView = anchorView;
	}

	@Override
	public void run() {
		try {
			popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
		} catch (Exception e) {
			Log.e(AccountSelectPopup.TAG, " popup windows showAtLocation exception: ", e);
		}
	}
}
