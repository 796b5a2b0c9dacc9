/*
 * Listener passed to the download-count request that GameListAdapter sends after it starts a
 * download; it holds that adapter.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.b.g.account.CountListener;

class DownloadActionCallback implements CountListener {

	final GameListAdapter adapter;
	
	DownloadActionCallback(GameListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onResult(int result, String userCount, String appId) {
	}
}
