package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class MineHomeRetryClickListener implements View.OnClickListener
{
	final MineHomeFragment fragment;
	/**
	 * On click, dismisses the portrait menu first and then opens the fragment's default portrait
	 * chooser.
	 */
	MineHomeRetryClickListener(MineHomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		fragment.dismissPortraitMenu();
		fragment.openDefaultPortraitChooser();
	}
}
