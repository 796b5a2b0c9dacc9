/*
 * Handles a tap on a row of the account-selection popup: it reads the tapped GameDownloadInfo from
 * the adapter, passes its id, name and type to the callback, then closes the popup.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.mirovik.sdaccountkey.adapter.AccountListAdapter;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;

class AccountItemClickListener implements AdapterView.OnItemClickListener {

	final AccountSelectPopup owner;
	final AccountListAdapter adapter;
	final AccountSelectCallback callback;
	final PopupWindow popupWindow;

	AccountItemClickListener(AccountSelectPopup owner, AccountListAdapter adapter,
			AccountSelectCallback callback, PopupWindow popupWindow) {
		this.owner = owner;
		this.adapter = adapter;
		this.callback = callback;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The cast requires the adapter's list to hold GameDownloadInfo objects; a null item or a
		// missing callback makes the tap do nothing and leaves the popup open.
		final GameDownloadInfo selectedSnda = (GameDownloadInfo) adapter.getItem(position);
		if (selectedSnda != null && callback != null) {
			callback.onAccountSelected(selectedSnda.getSndaId(), selectedSnda.getAccountName(),
					selectedSnda.getAccountType());
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
		}

	}
}
