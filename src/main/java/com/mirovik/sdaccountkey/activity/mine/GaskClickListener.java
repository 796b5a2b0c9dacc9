/*
 * Forwards every click on its view to the fragment's onGaskClick method and holds only that
 * fragment reference.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class GaskClickListener implements View.OnClickListener
{
	final MineHomeFragment_ fragment;
	GaskClickListener(MineHomeFragment_ fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onGaskClick();
	}
}
