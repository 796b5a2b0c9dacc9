/*
 * Turns an account-query response into GcoinItem rows in MineGcoinFragment's static gcoinItems
 * list: one marker row named SPECIAL followed by a row per returned account, all tagged with the
 * same section position, then binds them and refreshes the fragment.
 */
package com.mirovik.sdaccountkey.activity.mine;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class GcoinQueryCallback implements ListCallback {
	
	final MineGcoinFragment fragment;
	
	GcoinQueryCallback(MineGcoinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(int status, String msg, List sndaList) {
		fragment.hideProgressDialog();
		
		// The shared list is cleared on every response, so a nonzero status leaves it empty and
		// skips binding, updateViews and onQueryResult.
		MineGcoinFragment.gcoinItems.clear();
		
		if (status == 0) {
			int position = -1;
			
			if (sndaList != null) {
				position = fragment.getSectionPosition(sndaList);	
			}
			
			GcoinItem gcoinItem = new GcoinItem();
			GameDownloadInfo gameDownloadInfo = new GameDownloadInfo();
			gameDownloadInfo.setAccountName("SPECIAL");
			gcoinItem.setPosition(position);
			gcoinItem.setItem(gameDownloadInfo);
			MineGcoinFragment.gcoinItems.add(gcoinItem);
			
			if (sndaList != null) {
				for (final GameDownloadInfo downloadInfo : (List<GameDownloadInfo>) sndaList) {
					gcoinItem = new GcoinItem();
					gcoinItem.setPosition(position);
					gcoinItem.setItem(downloadInfo);
					MineGcoinFragment.gcoinItems.add(gcoinItem);
				}
			}
			fragment.bindItems(MineGcoinFragment.gcoinItems);
			
			fragment.updateViews();
			fragment.onQueryResult(status, msg, sndaList);
		}
	}
}
