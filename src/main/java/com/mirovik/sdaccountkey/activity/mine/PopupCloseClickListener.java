/*
 * Closes the account-selection popup when its back button is clicked; a null popup makes the click
 * do nothing.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;
import android.widget.PopupWindow;

class PopupCloseClickListener implements View.OnClickListener {

	final AccountSelectPopup owner;
	final PopupWindow popupWindow;

	PopupCloseClickListener(AccountSelectPopup owner, final PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
