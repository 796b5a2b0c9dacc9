/*
 * Registered as the account popup's dismiss listener; when the popup is dismissed it calls dismiss
 * on the same window.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final AccountSelectPopup owner;
	final PopupWindow popupWindow;

	PopupDismissListener(AccountSelectPopup owner, final PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onDismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
