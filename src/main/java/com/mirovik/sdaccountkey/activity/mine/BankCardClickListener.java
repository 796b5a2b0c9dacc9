/*
 * Click listener that passes every click on its view to the fragment's onBankCardClick method and
 * keeps no state.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class BankCardClickListener implements View.OnClickListener
{
	private final MineHomeFragment_ fragment;

	BankCardClickListener(MineHomeFragment_ fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onBankCardClick();
	}
}
