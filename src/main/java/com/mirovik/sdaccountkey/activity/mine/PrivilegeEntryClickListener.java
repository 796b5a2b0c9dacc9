/*
 * Forwards every click on its view to the fragment's onPrivilegeClick method and keeps no other
 * state.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class PrivilegeEntryClickListener implements View.OnClickListener
{
	final MineHomeFragment_ fragment;
	PrivilegeEntryClickListener(MineHomeFragment_ fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		fragment.onPrivilegeClick();
	}
}
