/*
 * Forwards a click on the add-account control to onAddAccountClick of the MineGcoinFragment_
 * passed in.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class GcoinAddAccountClickListener implements View.OnClickListener {

	final MineGcoinFragment_ fragment;

	GcoinAddAccountClickListener(MineGcoinFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onAddAccountClick();
	}
}
