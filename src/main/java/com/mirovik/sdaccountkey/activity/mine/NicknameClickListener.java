/*
 * Forwards every click on its view to the fragment's onNicknameClick method and keeps no other
 * state.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class NicknameClickListener implements View.OnClickListener
{
	final MineHomeFragment_ fragment;
	NicknameClickListener(MineHomeFragment_ fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onNicknameClick();
	}
}
