/*
 * Forwards every click on its view to the fragment's onCrmPhoneClick method and keeps no other
 * state.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class CrmPhoneClickListener implements View.OnClickListener
{
	final MineHomeFragment_ fragment;
	CrmPhoneClickListener(MineHomeFragment_ fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		fragment.onCrmPhoneClick();
	}
}
