/*
 * Forwards every click on its view to the fragment's onAvatarClick handler and keeps no other
 * state.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class AvatarClickListener implements View.OnClickListener
{
	final MineHomeFragment_ fragment;
	AvatarClickListener(MineHomeFragment_ fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onAvatarClick();
	}
}
