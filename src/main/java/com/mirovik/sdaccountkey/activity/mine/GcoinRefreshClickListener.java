/*
 * Forwards a click on the refresh control to onRefreshClick of the MineGcoinFragment_ passed in.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class GcoinRefreshClickListener implements View.OnClickListener {

	final MineGcoinFragment_ fragment;

	GcoinRefreshClickListener(MineGcoinFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onRefreshClick();
	}
}
