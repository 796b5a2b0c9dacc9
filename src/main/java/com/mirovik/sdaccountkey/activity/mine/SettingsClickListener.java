/*
 * Forwards every click on its view to the fragment's onSettingsClick method and keeps no other
 * state.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class SettingsClickListener implements View.OnClickListener
{
	final MineHomeFragment_ fragment;
	SettingsClickListener(MineHomeFragment_ fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onSettingsClick();
	}
}
